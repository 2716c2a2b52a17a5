/*
 * Builds a bottom-anchored alert dialog from a fixed layout with an optional title, a replaceable
 * content area and up to two buttons. The dialog and its views are created as soon as a Builder is
 * made. Every Builder call edits that one dialog directly, so build only hands it back, and
 * calling setters after build still changes it. Each button setter shows its button, the button
 * row and the row divider. It shows the middle divider only if the other button is already
 * visible, so once both buttons are set the divider shows in either order.
 */
package app.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbevio.yundanche.R;

public class UIAlertDialog extends Dialog {

    /**
     * Passed as the string resource to mean keep the button text the layout already has.
     */
    private static final int INVALID_RES_ID = -1;

    private View mRootView;
    private TextView mTextTitle;
    private FrameLayout mContentLayout;
    private LinearLayout mButtonLayout;

    private TextView mPositiveButton, mNegativeButton;
    private TextView mButtonDivider, mDivider;

    public UIAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_layout, null, false);
        setContentView(mRootView);
        setAttributes();
        mTextTitle = (TextView) mRootView.findViewById(R.id.txt_title);
        mContentLayout = (FrameLayout) mRootView.findViewById(R.id.content_layout);
        mButtonLayout = (LinearLayout) mRootView.findViewById(R.id.button_layout);
        mPositiveButton = (TextView) mRootView.findViewById(R.id.button_sure);
        mNegativeButton = (TextView) mRootView.findViewById(R.id.button_cancel);
        mButtonDivider = (TextView) mRootView.findViewById(R.id.button_divider);
        mDivider = (TextView) mRootView.findViewById(R.id.button_layout_divider);
    }

    private void setAttributes() {
        // The window spans the full width, sizes to its content and sits at the bottom edge until
        // Builder.setGravity changes it.
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
    }

    public static class Builder {

        private Context mContext;
        private UIAlertDialog mDialog;
        private LayoutInflater mInflater;

        public Builder(Context context) {

            mContext = context;
            // The dialog exists from here on, so the setters below can reach its private views
            // directly.
            mDialog = new UIAlertDialog(context, R.style.UIAlertDialog_Theme);
            mInflater = LayoutInflater.from(context);
        }

        public Builder setContentView(View contentView) {

            // Earlier content is removed first, so only the last content set, by view or by
            // resource, is shown.
            mDialog.mContentLayout.removeAllViews();
            mDialog.mContentLayout.addView(contentView);
            return Builder.this;
        }

        public Builder setContentView(@LayoutRes int resId) {
            mDialog.mContentLayout.removeAllViews();
            // Inflated without a parent, so the resource root's layout_ attributes are not applied
            // inside the content FrameLayout.
            mDialog.mContentLayout.addView(mInflater.inflate(resId, null, false));
            return this;
        }

        public Builder setTitle(String title) {
            // A null or empty title hides the title view as GONE.
            if (TextUtils.isEmpty(title)) {
                mDialog.mTextTitle.setVisibility(View.GONE);
            } else {
                mDialog.mTextTitle.setText(title);
                mDialog.mTextTitle.setVisibility(View.VISIBLE);
            }
            return this;
        }

        /**
         * 设置 Gravity
         * {@link Gravity#BOTTOM}
         * {@link Gravity#CENTER}
         */
        public Builder setGravity(int gravity) {
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.gravity = gravity;
            // Only CENTER sets a fixed width of 313dp in pixels, e.g. 939 px at density 3.0; other
            // gravities keep the current width, which is full width unless changed.
            if(gravity == Gravity.CENTER) {
                lp.width = (int) (313 * mContext.getResources().getDisplayMetrics().density); // px
            }

            mDialog.getWindow().setAttributes(lp);
            return this;
        }

        public Builder setPositiveButton(OnButtonClickListener buttonClickListener) {
            // INVALID_RES_ID keeps the button's layout text instead of loading a string resource.
            return setPositiveButton(INVALID_RES_ID, buttonClickListener);
        }

        public Builder setPositiveButton(@StringRes int resId, final OnButtonClickListener buttonClickListener) {
            if (mDialog.mNegativeButton.getVisibility() == View.VISIBLE) {
                mDialog.mButtonDivider.setVisibility(View.VISIBLE);
            } else {
                mDialog.mButtonDivider.setVisibility(View.GONE);
            }
            mDialog.mPositiveButton.setVisibility(View.VISIBLE);
            mDialog.mDivider.setVisibility(View.VISIBLE);
            mDialog.mButtonLayout.setVisibility(View.VISIBLE);
            // With INVALID_RES_ID the layout's own button text stays.
            if (resId != INVALID_RES_ID)
                mDialog.mPositiveButton.setText(mContext.getString(resId));
            // The positive button does not dismiss the dialog itself, and with a null listener a
            // tap does nothing.
            mDialog.mPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonClickListener != null) {
                        buttonClickListener.onClick(mDialog, v);
                    }
                }
            });
            return Builder.this;
        }

        public Builder setNegativeButton() {
            // With no listener the negative button only dismisses the dialog.
            return setNegativeButton(INVALID_RES_ID, null);
        }

        public Builder setNegativeButton(OnButtonClickListener buttonClickListener) {
            return setNegativeButton(INVALID_RES_ID, buttonClickListener);
        }

        public Builder setNegativeButton(@StringRes int resId, final OnButtonClickListener buttonClickListener) {
            if (mDialog.mPositiveButton.getVisibility() == View.VISIBLE) {
                mDialog.mButtonDivider.setVisibility(View.VISIBLE);
            } else {
                mDialog.mButtonDivider.setVisibility(View.GONE);
            }
            mDialog.mNegativeButton.setVisibility(View.VISIBLE);
            mDialog.mDivider.setVisibility(View.VISIBLE);
            mDialog.mButtonLayout.setVisibility(View.VISIBLE);
            if (resId != INVALID_RES_ID)
                mDialog.mNegativeButton.setText(mContext.getString(resId));
            // The negative button always dismisses after its listener runs, including when the
            // listener is null.
            mDialog.mNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonClickListener != null) {
                        buttonClickListener.onClick(mDialog, v);
                    }
                    mDialog.dismiss();
                }
            });
            return Builder.this;
        }

        public UIAlertDialog build() {
            // Returns the same instance on every call and does not show it.
            return mDialog;
        }

    }

    public interface OnButtonClickListener {
        void onClick(UIAlertDialog dialog, View view);
    }

}
