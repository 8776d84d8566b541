/*
 * Tests each CouponRelationModel by returning ConfirmationFragment.lambda$refreshCouponlist$16 for
 * it, so the rule lives in that method. The constructor is private, so INSTANCE is the only
 * object.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.custom.model.CouponRelationModel;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class CouponRelationConfirmationPredicate implements Predicate<CouponRelationModel> {
    /**
     * A single shared object is enough because the class has no fields and test depends only on
     * its argument.
     */
    public static final CouponRelationConfirmationPredicate INSTANCE = new CouponRelationConfirmationPredicate();

    private CouponRelationConfirmationPredicate() {
    }

    @Override
    public Predicate<CouponRelationModel> and(final Predicate<? super CouponRelationModel> predicate) {
        return u0.a(this, predicate);
    }

    @Override
    public Predicate<CouponRelationModel> negate() {
        return u0.b(this);
    }

    @Override
    public Predicate<CouponRelationModel> or(final Predicate<? super CouponRelationModel> predicate) {
        return u0.c(this, predicate);
    }

    @Override
    public boolean test(final CouponRelationModel couponRelationModel) {
        return ConfirmationFragment.lambda$refreshCouponlist$16(couponRelationModel);
    }
}
