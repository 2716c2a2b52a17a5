/*
 * Confirmation dialog fragment that shows a message taken from its arguments and reports sure or
 * cancel clicks to the listener held by the base dialog. onCreateView inflates the layout, binds
 * the views, and then applies the message and the visibility of the cancel button.
 */
package com.evbevio.yundanche.main.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.view.dialog.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevio.yundanche.R;

public class ConfirmDialog extends BaseDialogFragment {

    @BindView(R.id.txt_yuyue_tip)
    TextView mTextOrder;
    @BindView(R.id.btn_cancel)
    TextView mTextCancel;

    /**
     * Holds a View visibility constant; it is read only in setupLayout, so setCancelButtonVisible
     * must be called before onCreateView to take effect.
     */
    private int mShowCancelButton = View.VISIBLE;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_yuyue_bicycle_confirm, container, false);
        ButterKnife.bind(this, mContentView);
        setupLayout();

        return mContentView;
    }

    public void setCancelButtonVisible(int show) {
        this.mShowCancelButton = show;
    }

    private void setupLayout() {
        // The message comes from the "msg" argument key; arguments must be set before the dialog
        // is shown.
        mTextOrder.setText(getArguments().getString("msg"));
        mTextCancel.setVisibility(mShowCancelButton);
    }

    /**
     * Neither button dismisses this dialog; the listener decides what happens next.
     */
    @OnClick(R.id.btn_sure)
    public void sure(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
        }
    }

}
