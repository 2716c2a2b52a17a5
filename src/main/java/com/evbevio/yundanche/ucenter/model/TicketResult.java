/*
 * Wraps the array of Ticket objects that the server returns under the data key; it stays null when
 * the key is absent.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

import com.google.gson.annotations.SerializedName;

public class TicketResult extends BaseResult {
    @SerializedName("data")
    private Ticket[] tickets;

    public Ticket[] getTickets() {
        return tickets;
    }
}
