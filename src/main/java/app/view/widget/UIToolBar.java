/*
 * Provides a title bar with a left icon and text, a title and a right icon and text, all inflated
 * from one layout and configured from XML attributes in init. Each content setter shows its view
 * only when given a value and otherwise makes it INVISIBLE, so hidden items keep their space. Taps
 * on either left view call onLeftClick and taps on either right view call onRightClick on one
 * registered listener; the title has no click handler.
 */
package app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbevio.yundanche.R;

public class UIToolBar extends FrameLayout implements View.OnClickListener {

    /**
     * Marks a missing icon resource, which hides that icon.
     */
    private static final int INVALID_RES = -1;

    /**
     * Replaces any earlier listener; with null, taps do nothing.
     */
    public void setToolButtonClickListener(OnToolButtonClickListener toolButtonClickListener) {
        mToolButtonClickListener = toolButtonClickListener;
    }

    public UIToolBar(Context context) {
        this(context, null);
    }

    public UIToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.toolbar_layout, this, true);
        mImageLeft = (ImageView) findViewById(R.id.image_left);
        mImageLeft.setOnClickListener(this);
        mTextLeft = (TextView) findViewById(R.id.txt_left);
        mTextLeft.setOnClickListener(this);
        mTextTitle = (TextView) findViewById(R.id.txt_title);
        mImageRight = (ImageView) findViewById(R.id.image_right);
        mImageRight.setOnClickListener(this);
        mTextRight = (TextView) findViewById(R.id.txt_right);
        mTextRight.setOnClickListener(this);

        // When built from code attrs is null and every default applies: no icons or side texts,
        // and white 18sp title and 15sp side texts.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIToolBar);
        // Missing attributes hide the related view.
        setLeftImage(a.getResourceId(R.styleable.UIToolBar_leftIcon, INVALID_RES));
        setLeftText(a.getString(R.styleable.UIToolBar_leftCaption));
        setTitle(a.getString(R.styleable.UIToolBar_midTitle));
        setTitleColor(a.getColor(R.styleable.UIToolBar_titleTint, Color.WHITE));
        // setTextSize takes sp, so a given size (in pixels) is turned back into sp; the defaults
        // are 18sp and 15sp.
        float sp = getResources().getDisplayMetrics().scaledDensity;
        // Example: a titleSize of 54 px at scaledDensity 3.0 becomes 18.
        setTitleSize(a.getDimension(R.styleable.UIToolBar_titleSize, 18 * sp) / sp);
        setRightImage(a.getResourceId(R.styleable.UIToolBar_rightIcon, INVALID_RES));
        setRightText(a.getString(R.styleable.UIToolBar_rightCaption));
        setNavTextColor(a.getColor(R.styleable.UIToolBar_toolTextTint, Color.WHITE));
        setNavTextSize(a.getDimension(R.styleable.UIToolBar_toolTextSize, 15 * sp) / sp);

        a.recycle();
    }

    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            mTextTitle.setText(title);
            setVisible(mTextTitle, true);
        } else {
            setVisible(mTextTitle, false);
        }
    }

    public void setTitleColor(int color) {
         mTextTitle.setTextColor(color);
    }

    /**
     * The value goes to TextView.setTextSize, which reads it as sp.
     */
    public void setTitleSize(float pt) {
        mTextTitle.setTextSize(pt);
    }

    public void setNavTextColor(int color) {
        mTextLeft.setTextColor(color);
        mTextRight.setTextColor(color);
    }

    public void setNavTextSize(float pt) {
        mTextLeft.setTextSize(pt);
        mTextRight.setTextSize(pt);
    }

    public void setLeftText(CharSequence leftText) {
        if (!TextUtils.isEmpty(leftText)) {
            mTextLeft.setText(leftText);
            setVisible(mTextLeft, true);
        } else {
            setVisible(mTextLeft, false);
        }
    }

    public void setLeftImage(int leftImage) {
        if (leftImage != INVALID_RES) {
            mImageLeft.setImageResource(leftImage);
            setVisible(mImageLeft, true);
        } else {
            setVisible(mImageLeft, false);
        }
    }

    public void setRightText(CharSequence rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            mTextRight.setText(rightText);
            setVisible(mTextRight, true);
        } else {
            setVisible(mTextRight, false);
        }
    }

    public void setRightImage(int rightImage) {
        if (rightImage != INVALID_RES) {
            mImageRight.setImageResource(rightImage);
            setVisible(mImageRight, true);
        } else {
            setVisible(mImageRight, false);
        }
    }

    /**
     * INVISIBLE rather than GONE, so a hidden item still keeps its space in the layout.
     */
    private void setVisible(View v, boolean visible) {
        if (visible) {
            v.setVisibility(VISIBLE);
        } else {
            v.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the two left ones counts as right; only the four side views
        // register this handler.
        if (mToolButtonClickListener != null) {
            if (v.getId() == R.id.image_left || v.getId() == R.id.txt_left) {
                mToolButtonClickListener.onLeftClick();
            } else {
                mToolButtonClickListener.onRightClick();
            }
        }
    }

    public interface OnToolButtonClickListener {
        void onLeftClick();
        void onRightClick();
    }

    /**
     * Only the enabled state changes; a disabled right view ignores taps, so onRightClick is not
     * called.
     */
    public void enableRight(boolean enable) {
        mTextRight.setEnabled(enable);
        mImageRight.setEnabled(enable);
    }

    private OnToolButtonClickListener mToolButtonClickListener;

    /**
     * Assigned in init before any setter touches them, so setters are usable right after
     * construction.
     */
    private ImageView mImageLeft;
    private ImageView mImageRight;
    private TextView mTextLeft;
    private TextView mTextTitle;
    private TextView mTextRight;

}
