package app.view.dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * Base of the app's dialogs: subclasses inflate mContentView and report their buttons to
 * mOnClickListener.
 */
public class BaseDialogFragment extends DialogFragment {
    protected View mContentView;

    /**
     * Null until setOnClickListener is called, and it is not restored when the fragment is
     * recreated.
     */
    protected DialogInterface.OnClickListener mOnClickListener;

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        mOnClickListener = listener;
    }
}
