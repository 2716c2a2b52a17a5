/*
 * Adds an elastic over-drag to a ScrollView. Scrolled to the top and dragged down, it stretches a
 * header view named by the scaleView attribute. Scrolled to the bottom and dragged up, it shifts
 * the first child up. On release both spring back over animationDuration. Attributes are read in
 * the three-argument constructor, onFinishInflate finds the child and header, and onLayout records
 * the child's resting bounds. dispatchTouchEvent then drives the stretch through moveState and
 * passes every event on to normal ScrollView handling.
 */
package app.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.evbevio.yundanche.R;

public class ElasticScrollView extends ScrollView {


    private static final String TAG = ElasticScrollView.class.getSimpleName();
    /**
     * contentView is the first child and scaleView the header found by scaleViewId; both stay null
     * until onFinishInflate runs.
     */
    private View contentView, scaleView;
    private int scaleViewId;
    private Drawable topDrawable;
    private Drawable bottomDrawable;
    /**
     * 动画效果持续时间
     */
    private int animationDuration = 300;
    /**
     * 用来作回弹动画的初始位置记录
     */
    private Rect originalRect = new Rect();
    /**
     * Y起始坐标
     */
    private float startY;
    /**
     * 拉伸因子
     */
    private float moveFactor = 0.5f;
    /**
     * 是否可以下拉
     */
    private boolean canPullDown = false;
    /**
     * 是否可以上拉
     */
    private boolean canPullUp = false;
    /**
     * 移动状态标记
     * -1 底部上移, 0 初始状态, 1 顶部下移
     */
    private int moveState = 0;
    /**
     * 最大移动距离
     */
    private float maxMoveDistance = 0;

    private int scaleViewOriginHeight;

    private OnScrollChangedListener mOnScrollChangedListener;

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.mOnScrollChangedListener = onScrollChangedListener;
    }

    /**
     * Built from code, no attributes are read, so scaleViewId stays 0 and dispatchTouchEvent never
     * stretches anything.
     */
    public ElasticScrollView(Context context) {
        super(context);

        // The resting header height is fixed at 215dp in pixels, e.g. 645 px at density 3.0;
        // stretching, spring-back and the listener check all compare against it rather than the
        // header's laid-out height.
        scaleViewOriginHeight = (int) (215 * getResources().getDisplayMetrics().density);

    }

    public ElasticScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleViewOriginHeight = (int) (215 * getResources().getDisplayMetrics().density);

        init(context, attrs);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        // Passing the platform scroll view style keeps the default ScrollView look for
        // XML-inflated instances.
        this(context, attrs, android.R.attr.scrollViewStyle);

    }


    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ElasticScrollView);
        animationDuration = ta.getInteger(R.styleable.ElasticScrollView_reboundDuration, 300);
        moveFactor = ta.getFloat(R.styleable.ElasticScrollView_moveFactor, 0.5f);
        // Without dragMaxDistance this stays 0, and 0 means the upward shift is not limited.
        maxMoveDistance = ta.getDimension(R.styleable.ElasticScrollView_dragMaxDistance, 0);
        topDrawable = ta.getDrawable(R.styleable.ElasticScrollView_drawableAbove);
        if (topDrawable == null) {
            topDrawable = getResources().getDrawable(R.drawable.user_info_head_bg);
        }
        bottomDrawable = ta.getDrawable(R.styleable.ElasticScrollView_drawableBelow);
        if (bottomDrawable == null) {
            bottomDrawable = getResources().getDrawable(R.color.theme_bg);
        }
        // 0 means no header, which turns the elastic handling in dispatchTouchEvent off entirely.
        scaleViewId = ta.getResourceId(R.styleable.ElasticScrollView_scaleView, 0);
        ta.recycle();

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.i(TAG, "scrollY:" + getScrollY());
        if (mOnScrollChangedListener != null) {
            // Listeners are notified only while scaleView (if any) is at its resting height, so
            // scroll events during a stretch are not reported.
            if (scaleView == null || scaleViewOriginHeight == scaleView.getMeasuredHeight())
                mOnScrollChangedListener.onScrolled(getScrollY());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 对控件进行初始化
        if (getChildCount() > 0) {
            // Only the first child is treated as the content, matching ScrollView's single direct
            // child.
            contentView = getChildAt(0);
        }

        if (scaleViewId != 0) {
            // The header is searched among all descendants, so it may sit anywhere inside the
            // content.
            scaleView = findViewById(scaleViewId);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Resting bounds are refreshed on every layout; the upward drag offsets from them and the
        // release moves the child back to them.
        if (contentView != null) {
            // 赋值初始位置
            originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView
                    .getBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((contentView == null) || scaleViewId == 0) {
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN://按下处理
                // While a stretch is still marked in moveState the earlier flags and start point
                // are kept instead of being re-read.
                if (moveState == 0) {
                    // 判断是在顶部还是底部
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                    // 记录按下时的Y
                    startY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:// 松手后回滚
            case MotionEvent.ACTION_CANCEL:// A parent took the gesture: released as well
                if (moveState != 0) {
                    // 做动画
                    if (moveState == -1) {
                        // getTop() is read here, before the layout call below snaps the child
                        // back, so the animation starts from the displaced position and slides to
                        // the resting top.
                        TranslateAnimation ani = new TranslateAnimation(0, 0, contentView.getTop(),
                                originalRect.top);
                        ani.setInterpolator(new DecelerateInterpolator());
                        ani.setDuration(animationDuration);
                        contentView.startAnimation(ani);
                        contentView.layout(originalRect.left, originalRect.top, originalRect.right,
                                originalRect.bottom);

                    } else {
                        // The header height animates from its current measured height back to the
                        // resting height, each frame written into its layout params; the cast
                        // requires the header's parent to use margin layout params.
                        ValueAnimator va = ObjectAnimator.ofInt(scaleView.getMeasuredHeight(), scaleViewOriginHeight)
                                .setDuration(animationDuration);
                        va.setInterpolator(new DecelerateInterpolator());
                        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                MarginLayoutParams params = (MarginLayoutParams) scaleView.getLayoutParams();
                                params.height = (Integer) animation.getAnimatedValue();
                                scaleView.setLayoutParams(params);
                            }
                        });
                        va.start();
                    }
                    // State is reset at once rather than when the animation ends, so the next
                    // press starts a fresh gesture.
                    canPullDown = canPullUp = false;
                    moveState = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:// 滑动中
                // 在移动的过程中，既没有滚动到可以上拉的程度，也没有滚动到可以下拉的程度
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                if (!canPullDown && !canPullUp) {
                    // 重新记录起始Y
                    startY = ev.getY();
                    break;
                }

                // Positive when the finger has moved down since startY.
                float deltaY = ev.getY() - startY;
                // 考虑用户在整个View上下拉
                boolean move = false;
                // Content that fits entirely in the view is at both edges, so any direction counts
                // as a pull.
                if ((canPullDown && deltaY > 0) || (canPullUp && deltaY < 0)
                        || (canPullDown && canPullUp)) {
                    move = true;
                }
                Log.i(TAG, "canPullDown:" + canPullDown + ",move:" + move);
                if (move) {
                    // 对实际滑动距离做缩小，造成用力拉的感觉
                    int offset = (int) (deltaY * moveFactor);
                    // Example: startY 100, finger at 300, moveFactor 0.5 gives offset 100 and a
                    // header of 745 px at density 3.0. A header still above rest keeps this branch
                    // when the finger crosses back above startY, and Math.max then returns it to
                    // resting height before any upward shift can start.
                    if (deltaY > 0 || scaleView.getMeasuredHeight() > scaleViewOriginHeight) {
                        // 顶部下移，拉伸 scaleView
                        moveState = 1;
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) scaleView
                                .getLayoutParams();
                        params.height = scaleViewOriginHeight + Math.max(0, offset);
                        scaleView.setLayoutParams(params);
                    } else {
                        // 底部上移，超过最大移动距离时不再移动
                        moveState = -1;
                        // Beyond the scaled limit the child stays where the last allowed move left
                        // it.
                        if (maxMoveDistance != 0 && Math.abs(offset) > maxMoveDistance) {
                            break;
                        }
                        // The child is repositioned by layout() with its size unchanged; offset is
                        // zero or negative here, so both edges rise together.
                        contentView.layout(originalRect.left, originalRect.top + offset,
                                originalRect.right, originalRect.bottom + offset);

                    }
                }
                break;
        }
        // Every event still reaches ScrollView, so normal scrolling runs alongside the stretch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    /**
     * 是否可以下拉
     */
    private boolean isCanPullDown() {
        // At the top exactly when the scroll offset is 0.
        return getScrollY() == 0;
    }

    /**
     * 是否可以上拉
     */
    private boolean isCanPullUp() {
        // At the bottom when visible height plus scroll offset covers the child, e.g. 800 + 1200
        // >= 2000.
        return getHeight() + getScrollY() >= contentView.getHeight();
    }


    public interface OnScrollChangedListener {
        /**
         * Receives getScrollY() as a float.
         */
        void onScrolled(float scrollY);
    }

}
