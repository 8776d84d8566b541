/*
 * Adapts one CouponCodeTicketingDialogFragment.CouponCodeValidator to a java9 Predicate over
 * ECoupon. Each test returns that validator's matchesCoupon result.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.api.responseitem.ECoupon;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class CouponCodeTicketPredicate implements Predicate<ECoupon> {
    /**
     * Set once by the constructor and never changed. If it is null, every test call throws
     * NullPointerException.
     */
    public final CouponCodeTicketingDialogFragment.CouponCodeValidator validator;

    public CouponCodeTicketPredicate(final CouponCodeTicketingDialogFragment.CouponCodeValidator couponCodeValidator) {
        this.validator = couponCodeValidator;
    }

    @Override
    public Predicate<ECoupon> and(final Predicate<? super ECoupon> p0) {
        return u0.a(this, p0);
    }

    @Override
    public Predicate<ECoupon> negate() {
        return u0.b(this);
    }

    @Override
    public Predicate<ECoupon> or(final Predicate<? super ECoupon> p0) {
        return u0.c(this, p0);
    }

    @Override
    public boolean test(final ECoupon eCoupon) {
        return this.validator.matchesCoupon(eCoupon);
    }
}
