/*
 * Follows the same row cycle as the feedback list: createHolder inflates item_message once per new
 * row and binds its views. bindHolder writes the Message's title and date into them each time the
 * row is shown.
 */
package com.evbevio.yundanche.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.adapter.impl.SimpleListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.Message;

/**
 * Lists messages by title and date.
 */
public class MessageAdapter extends SimpleListAdapter<Message> {
    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        return new MessageHolder(inflater.inflate(R.layout.item_message, null, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // position comes from getView and lies inside 0..getCount()-1, so get stays in range here.
        Message message = get(position);
        // The cast holds because every holder this adapter sees came from createHolder above.
        MessageHolder messageHolder = (MessageHolder) holder;
        messageHolder.mTextTitle.setText(message.getTitle());
        messageHolder.mTextDate.setText(message.getDate());
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title) TextView mTextTitle;
        @BindView(R.id.txt_date) TextView mTextDate;

        public MessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
