/*
 * Tests each ConfirmatedTicket by returning whatever
 * ConfirmationFragment.lambda$loadOrderInfoAndDisplay$18 returns for it, so the filtering rule
 * lives in that method and not here. The constructor is private, so INSTANCE is the only object.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.api.responseitem.ConfirmatedTicket;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class ConfirmedTicketPredicate implements Predicate<ConfirmatedTicket> {
    /**
     * One shared object is enough because test reads no state of its own.
     */
    public static final ConfirmedTicketPredicate INSTANCE = new ConfirmedTicketPredicate();

    private ConfirmedTicketPredicate() {
    }

    /**
     * and, negate and or pass this predicate to u0 as their first argument.
     */
    @Override
    public Predicate<ConfirmatedTicket> and(final Predicate<? super ConfirmatedTicket> predicate) {
        return u0.a(this, predicate);
    }

    @Override
    public Predicate<ConfirmatedTicket> negate() {
        return u0.b(this);
    }

    @Override
    public Predicate<ConfirmatedTicket> or(final Predicate<? super ConfirmatedTicket> predicate) {
        return u0.c(this, predicate);
    }

    @Override
    public boolean test(final ConfirmatedTicket confirmatedTicket) {
        return ConfirmationFragment.lambda$loadOrderInfoAndDisplay$18(confirmatedTicket);
    }
}
