/*
 * Wraps an ECouponAdapter as a java9 Predicate, so a filter over ECoupon objects keeps only the
 * ones the adapter's shouldAddCoupon rule accepts. The and, negate and or methods are handed to
 * u0.
 */
package com.gd.pegasus.adapter;

import com.gd.pegasus.api.responseitem.ECoupon;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class ECouponPredicate implements Predicate {
    public final ECouponAdapter adapter;

    public ECouponPredicate(ECouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return u0.a(this, predicate);
    }

    @Override
    public Predicate negate() {
        return u0.b(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return u0.c(this, predicate);
    }

    @Override
    public final boolean test(Object t) {
        // The cast is unchecked, so testing any object that is not an ECoupon throws
        // ClassCastException.
        return ECouponAdapter.shouldAddCoupon(this.adapter, (ECoupon)t);
    }
}
