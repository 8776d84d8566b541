/*
 * Tests each CouponRelationModel by returning
 * OrderInfoFragment.lambda$calculatePrefectMoneyPaymentRequest$2 for it, so the rule lives in that
 * method. The constructor is private, so INSTANCE is the only object to use.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.custom.model.CouponRelationModel;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class OrderInfoCouponAvailabilityPredicate implements Predicate<CouponRelationModel> {
    /**
     * Sharing one object is possible because test keeps nothing between calls.
     */
    public static final OrderInfoCouponAvailabilityPredicate INSTANCE = new OrderInfoCouponAvailabilityPredicate();

    private OrderInfoCouponAvailabilityPredicate() {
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
        return OrderInfoFragment.lambda$calculatePrefectMoneyPaymentRequest$2(couponRelationModel);
    }
}
