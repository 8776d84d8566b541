/*
 * A stateless ECoupon predicate whose test is decided by a static method on
 * RedeemECouponFragment.ConfirmButtonClickListener; callers share INSTANCE, the only object the
 * private constructor allows.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.api.responseitem.ECoupon;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class RedeemECouponFilter implements Predicate {

	public static final RedeemECouponFilter INSTANCE = new RedeemECouponFilter();

	private RedeemECouponFilter() {
	}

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
		// An argument that is not an ECoupon fails with ClassCastException here.
		return RedeemECouponFragment.ConfirmButtonClickListener.access$2300((ECoupon) t);
	}
}
