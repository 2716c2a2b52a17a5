/*
 * Dialog fragment with sure and cancel buttons. Either click dismisses it and then passes
 * BUTTON_POSITIVE or BUTTON_NEGATIVE to the base dialog's listener.
 */
package com.evbevio.yundanche.main.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.view.dialog.BaseDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevio.yundanche.R;

public class UnlockBicycleConfirmDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_unlock_bicycle_confirm, container, false);
        // No fields are bound; binding here only attaches the two click handlers.
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @OnClick(R.id.btn_sure)
    public void sure(View view) {
        // Dismissal is requested before the listener learns which button was pressed.
        dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view) {
        dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
        }
    }

}
