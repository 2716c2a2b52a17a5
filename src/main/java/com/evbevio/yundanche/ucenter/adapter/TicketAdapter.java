/*
 * Displays a list of Ticket items with RecyclerView. createHolder inflates one item_ticket row
 * into a TicketViewHolder, whose fields ButterKnife binds. bindHolder reads the Ticket at the
 * given position and writes its value, title and expiry date into the row through the holder's
 * setters. The expiry text gets a fixed label prefix.
 */
package com.evbevio.yundanche.ucenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.adapter.impl.SimpleListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.model.Ticket;

public class TicketAdapter extends SimpleListAdapter<Ticket> {
    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the row detached and ignores the layout_
        // parameters of its XML root.
        return new TicketViewHolder(inflater.inflate(R.layout.item_ticket, null, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
        Ticket ticket = get(position);
        ticketViewHolder.setTextAmount(ticket.getValue());
        ticketViewHolder.setTextTitle(ticket.getTitle());
        // The label is joined to the date by string concatenation; a null date shows as the text
        // "null".
        ticketViewHolder.setTextDateTo("有效期：" + ticket.getDateTo());
    }

    /**
     * Public holder whose setters let callers fill the row without touching its views directly.
     */
    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_amount) TextView mTextAmount;
        @BindView(R.id.txt_date_to) TextView mTextDateTo;
        @BindView(R.id.txt_title) TextView mTextTitle;

        /**
         * The three views are bound here, so the setters below work from construction onward.
         */
        public TicketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTextAmount(String textAmount) {
            mTextAmount.setText(textAmount);
        }

        public void setTextDateTo(String textDateTo) {
            mTextDateTo.setText(textDateTo);
        }

        public void setTextTitle(String textTitle) {
            mTextTitle.setText(textTitle);
        }
    }
}
