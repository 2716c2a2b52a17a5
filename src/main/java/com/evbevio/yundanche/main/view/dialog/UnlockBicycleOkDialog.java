/*
 * A one-button dialog fragment that shows an optional message. When its button is pressed, it
 * closes itself and reports a neutral click to the base-class listener.
 */
package com.evbevio.yundanche.main.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.view.dialog.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevio.yundanche.R;

public class UnlockBicycleOkDialog extends BaseDialogFragment {

    @BindView(R.id.txt_msg)
    TextView mTextMessage;

    /**
     * Held until onCreateView copies it into the text view. Calling setMessage after the view
     * exists does not change what is on screen.
     */
    private String mMessage;

    public void setMessage(String message) {
        mMessage = message;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mContentView = inflater.inflate(R.layout.dialog_unlock_bicycle_ok, container, false);

        // Binding must come before setupLayout, which writes to mTextMessage.
        ButterKnife.bind(this, mContentView);

        setupLayout();

        return mContentView;
    }

    private void setupLayout() {
        // A null or empty message leaves whatever text the layout defines for txt_msg.
        if (!TextUtils.isEmpty(mMessage))
            mTextMessage.setText(mMessage);
    }

    @OnClick(R.id.btn_sure)
    public void sure(View view) {
        dismiss();
        // Reports BUTTON_NEUTRAL; getDialog() may already be dismissed by then.
        if (mOnClickListener != null)
            mOnClickListener.onClick(getDialog(), DialogInterface.BUTTON_NEUTRAL);
    }


}
