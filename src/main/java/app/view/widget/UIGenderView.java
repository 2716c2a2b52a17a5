/*
 * Offers a male or female choice as a radio group inflated from a layout, reporting GENDER_MAN or
 * GENDER_FEMALE to one listener. A tap on an unchecked button is reported through both onClick and
 * onCheckedChanged, so the listener can hear the same choice twice. A tap on the already checked
 * button comes only through onClick, and setGender reports only through onCheckedChanged.
 */
package app.view.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evbevio.yundanche.R;

public class UIGenderView extends RadioGroup implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    public static final int GENDER_MAN = 1;
    public static final int GENDER_FEMALE = 2;

    private RadioButton mTextMan, mTextFemale;

    public UIGenderView(Context context) {
        this(context, null);
    }

    public UIGenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gender_layout, this, true);
        mTextMan = (RadioButton) findViewById(R.id.radio_man);
        mTextMan.setOnClickListener(this);
        mTextFemale = (RadioButton) findViewById(R.id.radio_female);
        mTextFemale.setOnClickListener(this);

        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the female button counts as male.
        int gender = GENDER_MAN;
        if (v.getId() == R.id.radio_female) {
            gender = GENDER_FEMALE;
        }

        if (mOnGenderChanged != null) {
            mOnGenderChanged.onGenderChanged(gender);
        }
    }

    public void setGender(int gender) {
        switch (gender) {
            case GENDER_MAN:
                check(R.id.radio_man);
                break;
            case GENDER_FEMALE:
            // Unknown values fall through to female.
            default:
                check(R.id.radio_female);
                break;
        }
    }

    public void setOnGenderChanged(OnGenderChanged onGenderChanged) {
        mOnGenderChanged = onGenderChanged;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any id other than the female button counts as male, including the -1 RadioGroup reports
        // when the check is cleared.
        int gender = GENDER_MAN;
        if (checkedId == R.id.radio_female) {
            gender = GENDER_FEMALE;
        }
        if (mOnGenderChanged != null) {
            mOnGenderChanged.onGenderChanged(gender);
        }
    }

    /**
     * May be null, in which case both paths skip the callback.
     */
    private OnGenderChanged mOnGenderChanged;

    public interface OnGenderChanged {
        void onGenderChanged(int gender);
    }

}
