/*
 * Serializable pair of a TicketType and a ticket quantity, with plain getters and setters.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;

public class ConfirmatedTicket implements Serializable {

    private TicketType ticketType;
    /**
     * Starts at 0, so a ticket type whose quantity was never set counts as none.
     */
    private int quantity = 0;

    public int getQuantity() {
        return quantity;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTicketType(TicketType ticketType) {
        this.ticketType = ticketType;
    }

}
