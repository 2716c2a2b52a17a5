/*
 * Displays a list of ChargeDetail records with RecyclerView. createHolder inflates one
 * item_charge_detail row and binds its TextViews through ButterKnife. bindHolder fetches the item
 * at the given position with get and copies its amount, date and type into those views.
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
import com.evbevio.yundanche.main.model.ChargeDetailResult;

public class ChargeDetailAdapter extends SimpleListAdapter<ChargeDetailResult.ChargeDetail> {
    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the row is created detached, and the layout_
        // parameters of its XML root are not applied.
        return new ChargeDetailHolder(inflater.inflate(R.layout.item_charge_detail, null, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // The record at this adapter position, taken from the list that SimpleListAdapter holds.
        final ChargeDetailResult.ChargeDetail chargeDetail = get(position);
        ChargeDetailHolder chargeDetailHolder = (ChargeDetailHolder) holder;
        chargeDetailHolder.mTextAmount.setText(chargeDetail.getAmount());
        chargeDetailHolder.mTextDate.setText(chargeDetail.getDate());
        // The source column shows the record's type.
        chargeDetailHolder.mTextSource.setText(chargeDetail.getType());

    }

    static class ChargeDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_amount) TextView mTextAmount;
        @BindView(R.id.txt_date) TextView mTextDate;
        @BindView(R.id.txt_source) TextView mTextSource;

        public ChargeDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
