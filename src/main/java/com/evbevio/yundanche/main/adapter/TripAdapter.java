/*
 * Each trip row is inflated once from item_trip and bound to a TripHolder. On every display,
 * bindHolder starts a Glide load of the route image and sets the bike number, the formatted start
 * date and the amount.
 */
package com.evbevio.yundanche.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.impl.SimpleListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.Trip;
import com.evbevio.yundanche.main.util.AppUtils;

/**
 * Lists trips with route image, bike number, start date and amount, one row each.
 */
public class TripAdapter extends SimpleListAdapter<Trip> {
    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        return new TripHolder(inflater.inflate(R.layout.item_trip, null, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        Trip trip = get(position);
        // createHolder is the only source of holders here, so this cast can't fail.
        TripHolder tripHolder = (TripHolder) holder;
        // Loaded into the ImageView itself, so a recycled row drops the previous trip's image.
        Glide.with(tripHolder.itemView.getContext()).load(trip.getLocusUrl()).into(tripHolder.mImageMap);
        tripHolder.mTextNumber.setText(trip.getBikeId());
        // The raw start date goes through AppUtils.getTripOrderDate before display.
        tripHolder.mTextDate.setText(AppUtils.getTripOrderDate(trip.getStartDate()));
        // The amount's string form follows the currency sign, so an amount of 12.5 shows as ￥12.5.
        tripHolder.mTextAmount.setText("￥" + trip.getAmount());
    }

    static class TripHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_map) ImageView mImageMap;
        @BindView(R.id.txt_number) TextView mTextNumber;
        @BindView(R.id.txt_date) TextView mTextDate;
        @BindView(R.id.txt_amount) TextView mTextAmount;

        public TripHolder(View itemView) {
            super(itemView);
            // Fills the four annotated views through TripAdapter$TripHolder$$ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
}
