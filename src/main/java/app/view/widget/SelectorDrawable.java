/*
 * Wraps one drawable so it darkens while pressed: the same drawable serves every state, and
 * onStateChange applies a MULTIPLY color filter when the state set contains pressed and clears it
 * otherwise.
 */
package app.view.widget;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorDrawable extends StateListDrawable {
    public SelectorDrawable(Drawable drawable) {
        addState(new int[]{android.R.attr.state_pressed}, drawable);
        // The empty state set matches any state, so it must come after the pressed entry or it
        // would always win.
        addState(new int[]{}, drawable);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean isPressed = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_pressed) {
                isPressed = true;
            }
        }

        if (isPressed) {
            setColorFilter(Color.parseColor("#dfe4de"), PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }

        return super.onStateChange(stateSet);
    }
}
