/*
 * Tests each CouponRelationModel by returning OrderInfoFragment.lambda$addCoupon$12 for it, so the
 * rule lives in that method. The constructor is private, so INSTANCE is the only object.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.custom.model.CouponRelationModel;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class OrderInfoCouponPredicate implements Predicate<CouponRelationModel> {
    /**
     * One shared object is enough because the class has no fields.
     */
    public static final OrderInfoCouponPredicate INSTANCE = new OrderInfoCouponPredicate();

    private OrderInfoCouponPredicate() {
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
        return OrderInfoFragment.lambda$addCoupon$12(couponRelationModel);
    }
}
