package app.view.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * Text view the screens build in code.
 */
public class UITextView extends TextView {
    /**
     * Only the code constructor exists, so this view cannot be inflated from XML.
     */
    public UITextView(Context context) {
        super(context);
    }
}
