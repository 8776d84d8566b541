/*
 * A predicate over ECoupon objects that holds one code string and passes it, with each candidate
 * coupon, to a static method on PromoCodeTicketingDialogFragment.PromoCodeResultCallback to decide
 * a match.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.api.responseitem.ECoupon;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class ECouponCodeFilter implements Predicate {

	/**
	 * Fixed for the filter's lifetime, so each code needs its own filter.
	 */
	public final String code;

	public ECouponCodeFilter(final String code) {
		this.code = code;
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
		return PromoCodeTicketingDialogFragment.PromoCodeResultCallback.access$2300(this.code, (ECoupon) t);
	}
}
