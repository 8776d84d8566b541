/*
 * A predicate over CouponRelationModel tied to one OrderInfoFragment and one index. It accepts a
 * model when isSameCampaignAt on that fragment returns true for that index.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.custom.model.CouponRelationModel;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class CouponRelationIndexFilter implements Predicate {

	/**
	 * Both fields are fixed at construction, so each index to test needs its own filter.
	 */
	public final int index;
	public final OrderInfoFragment orderInfoFragment;

	public CouponRelationIndexFilter(final OrderInfoFragment orderInfoFragment,
	                                 final int index) {
		this.orderInfoFragment = orderInfoFragment;
		this.index = index;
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
		return this.orderInfoFragment.isSameCampaignAt(this.index, (CouponRelationModel) t);
	}
}
