/*
 * A dialog fragment that asks for a bike id. It inflates the unlock layout, binds the edit field,
 * and reports its two buttons to the base-class listener as positive or negative clicks. getBikeId
 * returns the typed text so the listener can read it.
 */
package com.evbevio.yundanche.main.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.view.BaseActivity;
import app.view.dialog.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevio.yundanche.R;

public class UnlockBicycleDialog extends BaseDialogFragment {

    @BindView(R.id.edit_bike_id)
    public EditText mEditBikeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // mContentView is a base-class field. Binding must follow inflation, because ButterKnife
        // searches this view.
        mContentView = inflater.inflate(R.layout.dialog_unlock_bicycle, container, false);
        ButterKnife.bind(this, mContentView);

        return mContentView;
    }

    @OnClick(R.id.btn_sure)
    public void sure(View view) {
        // An empty field shows a toast and fires no callback, so the listener sees a positive
        // click only when there is text. With no listener set, a non-empty id does nothing.
        if (TextUtils.isEmpty(mEditBikeId.getText()))
            ((BaseActivity) getActivity()).showToast(getContext().getString(R.string.please_input_unlock_bike_id));
        else if (mOnClickListener != null)
            mOnClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    public String getBikeId() {
        // Works only after onCreateView has bound mEditBikeId. The text is returned untrimmed, so
        // a field holding only spaces passes the check in sure and comes back as those spaces.
        return mEditBikeId.getText().toString();
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view) {
        if (mOnClickListener != null)
            mOnClickListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
    }
}
