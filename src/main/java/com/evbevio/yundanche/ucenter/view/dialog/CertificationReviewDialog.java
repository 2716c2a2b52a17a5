/*
 * Shows a dialog built from the dialog_review_certification layout with one confirm button, and
 * touches outside the dialog do not close it. onCreateView inflates the layout and binds the
 * button through ButterKnife. sure closes the dialog and then reports a neutral-button click to
 * the listener held by the base class, if one is set.
 */
package com.evbevio.yundanche.ucenter.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.view.dialog.BaseDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevio.yundanche.R;

public class CertificationReviewDialog extends BaseDialogFragment {

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mContentView = inflater.inflate(R.layout.dialog_review_certification, container, false);
    ButterKnife.bind(this, mContentView);
    return mContentView;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  @OnClick(R.id.btn_sure)
  public void sure(View view) {

    // The dialog is dismissed before the listener is told, so the listener runs with the dialog
    // already closing.
    dismiss();
    if (mOnClickListener != null) {
      mOnClickListener.onClick(getDialog(), DialogInterface.BUTTON_NEUTRAL);
    }
  }
}
