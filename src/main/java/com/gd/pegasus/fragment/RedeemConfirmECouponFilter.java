/*
 * A stateless ECoupon predicate whose result comes from a static method on
 * RedeemECouponConfirmFragment.ConfirmClickListener; the constructor is private, so INSTANCE is
 * the only object.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.api.responseitem.ECoupon;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class RedeemConfirmECouponFilter implements Predicate {

	public static final RedeemConfirmECouponFilter INSTANCE = new RedeemConfirmECouponFilter();

	private RedeemConfirmECouponFilter() {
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
		// Any argument that is not an ECoupon throws ClassCastException at the cast.
		return RedeemECouponConfirmFragment.ConfirmClickListener.access$2300((ECoupon) t);
	}
}
