/*
 * A stateless ECoupon predicate that is decided by RedeemECouponConfirmFragment.access$3600 and is
 * exposed through the single shared INSTANCE.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.api.responseitem.ECoupon;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class RedeemECouponConfirmFilter implements Predicate {

	public static final RedeemECouponConfirmFilter INSTANCE = new RedeemECouponConfirmFilter();

	private RedeemECouponConfirmFilter() {
	}

	/**
	 * and, negate and or hand this predicate to static helpers on u0 rather than building the
	 * compositions here.
	 */
	@Override
	public Predicate and(final Predicate predicate) {
		return u0.a(this, predicate);
	}

	@Override
	public Predicate negate() {
		return u0.b(this);
	}

	@Override
	public Predicate or(final Predicate predicate) {
		return u0.c(this, predicate);
	}

	@Override
	public final boolean test(final Object t) {
		return RedeemECouponConfirmFragment.access$3600((ECoupon) t);
	}
}
