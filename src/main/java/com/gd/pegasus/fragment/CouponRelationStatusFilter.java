/*
 * A stateless predicate over CouponRelationModel whose verdict comes from
 * OrderInfoFragment.access$4100; the private constructor leaves INSTANCE as the only object,
 * shared by all callers.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.custom.model.CouponRelationModel;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class CouponRelationStatusFilter implements Predicate {

	public static final CouponRelationStatusFilter INSTANCE = new CouponRelationStatusFilter();

	private CouponRelationStatusFilter() {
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
		// Any argument that is not a CouponRelationModel throws ClassCastException at the cast.
		return OrderInfoFragment.access$4100((CouponRelationModel) t);
	}
}
