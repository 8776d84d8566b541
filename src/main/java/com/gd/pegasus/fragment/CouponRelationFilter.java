/*
 * A stateless predicate over CouponRelationModel objects whose test is decided by a static method
 * on OrderInfoFragment; the private constructor leaves one shared instance for every caller.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.custom.model.CouponRelationModel;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class CouponRelationFilter implements Predicate {

	public static final CouponRelationFilter INSTANCE = new CouponRelationFilter();

	private CouponRelationFilter() {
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
		// The cast comes first, so any argument that is not a CouponRelationModel throws
		// ClassCastException before OrderInfoFragment is consulted.
		return OrderInfoFragment.access$4400((CouponRelationModel) t);
	}
}
