/*
 * Tests each TicketType by returning
 * OrderInfoFragment.TicketTypeListListener.lambda$onDecrementClick$12 for it, so the rule lives in
 * that method. The constructor is private, so INSTANCE is the only object.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.api.responseitem.TicketType;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class TicketTypePredicate implements Predicate<TicketType> {
    /**
     * Sharing works because test reads no fields.
     */
    public static final TicketTypePredicate INSTANCE = new TicketTypePredicate();

    private TicketTypePredicate() {
    }

    @Override
    public Predicate<TicketType> and(final Predicate<? super TicketType> predicate) {
        return u0.a(this, predicate);
    }

    @Override
    public Predicate<TicketType> negate() {
        return u0.b(this);
    }

    @Override
    public Predicate<TicketType> or(final Predicate<? super TicketType> predicate) {
        return u0.c(this, predicate);
    }

    @Override
    public boolean test(final TicketType ticketType) {
        return OrderInfoFragment.TicketTypeListListener.lambda$onDecrementClick$12(ticketType);
    }
}
