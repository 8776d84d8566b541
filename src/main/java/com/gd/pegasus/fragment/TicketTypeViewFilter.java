/*
 * A stateless predicate over TicketTypeView objects whose verdict comes from
 * OrderInfoFragment.access$4500; INSTANCE is the single shared object.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.custom.TicketTypeView;

import java9.util.function.Predicate;
import java9.util.function.u0;

public final class TicketTypeViewFilter implements Predicate {

	public static final TicketTypeViewFilter INSTANCE = new TicketTypeViewFilter();

	private TicketTypeViewFilter() {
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
		// The argument must be a TicketTypeView, otherwise the cast throws ClassCastException.
		return OrderInfoFragment.access$4500((TicketTypeView) t);
	}
}
