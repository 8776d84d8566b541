/*
 * Binds one TicketTypeView and tests each CouponRelationModel by passing both the view and the
 * model to OrderInfoFragment.TicketTypeListListener.lambda$onEditTicketClick$9. The same model can
 * therefore give different answers for different views.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.custom.TicketTypeView;
import com.gd.pegasus.custom.model.CouponRelationModel;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class TicketTypeViewCouponPredicate implements Predicate<CouponRelationModel> {
    /**
     * Fixed at construction and handed unchanged to every test call as the first argument.
     */
    public final TicketTypeView ticketTypeView;

    public TicketTypeViewCouponPredicate(final TicketTypeView ticketTypeView) {
        this.ticketTypeView = ticketTypeView;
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
        return OrderInfoFragment.TicketTypeListListener.lambda$onEditTicketClick$9(this.ticketTypeView, couponRelationModel);
    }
}
