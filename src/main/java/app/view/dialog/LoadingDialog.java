/*
 * Shows a loading dialog with an optional title. setTitle only stores the text, and onCreateView
 * inflates the layout, binds mTextTitle and applies the stored title once, so a title set after
 * the view exists is not shown until the view is created again.
 */
package app.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;

public class LoadingDialog extends BaseDialogFragment {

    private String mTitle;
    @BindView(R.id.txt_title)
    TextView mTextTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null, false);
        ButterKnife.bind(this, mContentView);
        setupLayout();
        return mContentView;
    }

    private void setupLayout() {
        // A null or empty title hides the text view as GONE, so it takes no space in the dialog.
        if (!TextUtils.isEmpty(mTitle)) {
            mTextTitle.setVisibility(View.VISIBLE);
        } else {
            mTextTitle.setVisibility(View.GONE);
        }
        mTextTitle.setText(mTitle);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
