/*
 * A horizontal slide-to-finish control in which the user drags the bicycle image rightwards from x
 * = 0 to mSlideRange pixels. Releasing it exactly at the end disables the view and fires the
 * listener, while releasing it anywhere earlier animates it back to the start. ViewDragHelper
 * receives touches through onInterceptTouchEvent and onTouchEvent, and computeScroll drives its
 * settle animation. mLayoutPoint is shared by the drag callbacks, onLayout and reset, so that
 * every layout pass keeps the image where it was dragged. mLayoutToSlide moves in step with the
 * image, with its translation running from -mSlideRange to 0.
 */
package com.evbevio.yundanche.main.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbevio.yundanche.R;

/**
 * 滑动结束骑行
 */

public class SlideToEndView extends RoundFrameLayout {
    private static final String TAG = SlideToEndView.class.getSimpleName();

    ImageView mImageSlideBackground;
    FrameLayout mLayoutToSlide;
    ImageView mImageDragBicycle;
    TextView mTextAlreadyEndUse;

    /**
     * Decides which child may be dragged, clamps its position, and reports position changes and
     * releases to the callback below.
     */
    private ViewDragHelper mDragHelper;
    // 滑动范围
    private int mSlideRange = 0;

    private OnSlideToEndListener mOnSlideToEndListener;
    /**
     * True until the first layout, which records the position the inflated layout gave the bicycle
     * image.
     */
    private boolean mIsFirst = true;

    /**
     * Last known top-left of the bicycle image; onLayout places the image here instead of at its
     * XML position.
     */
    private Point mLayoutPoint = new Point();

    public SlideToEndView(Context context) {
        this(context, null);
    }

    public SlideToEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation runs after super so that the inflated views become children of this view.
        setup(context);
    }

    public void setOnSlideToEndListener(OnSlideToEndListener onSlideToEndListener) {
        mOnSlideToEndListener = onSlideToEndListener;
    }

    private void setup(Context context) {
        inflate(context, R.layout.layout_slide_to_end, this);
        mImageDragBicycle = (ImageView) findViewById(R.id.image_slide_bicycle);
        mLayoutToSlide = (FrameLayout) findViewById(R.id.layout_to_slide);
        mImageSlideBackground = (ImageView) findViewById(R.id.image_slide_bg);
        mTextAlreadyEndUse = (TextView) findViewById(R.id.txt_already_end_use);
        // The drag distance is read once from a dimension resource, in pixels.
        mSlideRange = getResources().getDimensionPixelSize(R.dimen.slide_to_end_range);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the bicycle image can be grabbed, and only while enabled; after a completed
                // slide, setEnabled(false) blocks new drags until reset().
                return isEnabled() && child == mImageDragBicycle;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps left within [0, mSlideRange]; with a range of 200, left 250 becomes 200
                // and left -30 becomes 0, so "at the end" means exactly left == mSlideRange.
                return Math.min(Math.max(left, 0), mSlideRange);
            }

            @Override
            public void onViewReleased(View releasedChild, float xVel, float yVel) {
                if (releasedChild == mImageDragBicycle) {
                    mImageDragBicycle.setSelected(releasedChild.getLeft() == mSlideRange);
                    mLayoutPoint.set(mImageDragBicycle.getLeft(), mImageDragBicycle.getTop());
                    if (releasedChild.getLeft() == mSlideRange) {
                        // Disabling locks the image at the end, so the listener fires once per
                        // slide.
                        setEnabled(false);
                        if (mOnSlideToEndListener != null) {
                            mOnSlideToEndListener.slideToEnd();
                        }
                    } else {
                        mTextAlreadyEndUse.setVisibility(GONE);
                        // The origin is stored before settling begins; onViewPositionChanged then
                        // updates it frame by frame during the return animation.
                        mLayoutPoint.set(0, 0);
                        mDragHelper.settleCapturedViewAt(0, 0);
                        // Schedules a draw so that computeScroll starts stepping the settle
                        // animation.
                        invalidate();
                    }
                }
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mImageDragBicycle.setSelected(left == mSlideRange);
                // Offset = left - range; with a range of 200 and left 50, the translation is -150,
                // reaching 0 at the end.
                mLayoutToSlide.setTranslationX(left - mSlideRange);
                mLayoutPoint.set(left, top);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIsFirst) {
            mLayoutPoint.set(mImageDragBicycle.getLeft(), mImageDragBicycle.getTop());
            mIsFirst = false;
        }
        // Re-places the image at the stored point on every pass, so a relayout caused by any child
        // change does not snap it back to its XML position.
        mImageDragBicycle.layout(mLayoutPoint.x, mLayoutPoint.y, mLayoutPoint.x + mImageDragBicycle.getMeasuredWidth(), mLayoutPoint.y + mImageDragBicycle.getMeasuredHeight());
    }

    /**
     * Returns to the start state: enabled, image at (0, 0), unselected, slide layer shifted by
     * -mSlideRange, end text hidden. Positioning uses the measured size, which is 0 before the
     * first measure.
     */
    public void reset() {
        setEnabled(true);
        mLayoutToSlide.setTranslationX(-mSlideRange);
        mImageDragBicycle.setSelected(false);
        mTextAlreadyEndUse.setVisibility(GONE);
        mLayoutPoint.set(0, 0);
        mImageDragBicycle.layout(mLayoutPoint.x, mLayoutPoint.y, mLayoutPoint.x + mImageDragBicycle.getMeasuredWidth(), mLayoutPoint.y + mImageDragBicycle.getMeasuredHeight());
    }

    public void setShowEndText(int visibility) {
        mTextAlreadyEndUse.setVisibility(visibility);
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation one frame; invalidating again keeps frames coming until it
        // finishes.
        if (mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Any visibility change, including hiding the view, restores the start state first.
        reset();
        super.setVisibility(visibility);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Consuming every event keeps the rest of the gesture arriving here for the drag helper.
        return true;
    }

    /**
     * Notified when the image is released at the end of its range.
     */
    public interface OnSlideToEndListener {
        void slideToEnd();
    }
}
