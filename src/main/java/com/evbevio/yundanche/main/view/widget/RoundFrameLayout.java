/*
 * Clips everything its children draw to a rounded outline whose corner radius is half the current
 * height, so the short ends become semicircles. onSizeChanged rebuilds the shared clip path for
 * each new size, and dispatchDraw applies that path around the children's drawing only.
 */
package com.evbevio.yundanche.main.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that clips its children to a pill: a rounded rectangle whose radius is half its
 * height.
 */
public class RoundFrameLayout extends FrameLayout {

    private final Path mClipPath = new Path();

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // For example, a layout 300 wide and 80 high gets radius 40, which makes a full semicircle
        // at each end.
        mClipPath.addRoundRect(new RectF(0, 0, w, h), h / 2f, h / 2f, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layout's own background is drawn before dispatchDraw and is not clipped; save and
        // restoreToCount keep the clip from reaching anything drawn after the children.
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
