/*
 * Feedback form screen. The layout supplies a toolbar, a text field and a submit button. submit
 * shows a loading dialog and hands the typed text to mFeedbackPresenter, inherited from
 * BaseFeedbackActivity. After a successful submission, submitFeedbackSuccess shows a message and
 * goes back 1500 ms later. Views are bound in initInject, and setupLayout relies on that having
 * happened first.
 */
package com.evbevio.yundanche.main.view;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.base.BaseFeedbackActivity;

/**
 * 描述：意见反馈
 */
public class FeedbackActivity extends BaseFeedbackActivity implements UIToolBar.OnToolButtonClickListener {

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.edit_feedback_content)
    EditText mEditContent;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        // Relies on initInject having bound the views before setupLayout runs; mToolBar would be
        // null otherwise.
        mToolBar.setToolButtonClickListener(this);
    }

    @Override
    protected void initInject() {
        // Binding comes before super.initInject(), so anything the base class does during
        // injection already sees the bound views.
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        // The presenter hides the dialog when the request finishes.
        showLoadingDialog(false, "提交中");
        // Passes the text as typed; this method does not check for empty input.
        mFeedbackPresenter.submitFeedback(getApplicationContext(), mEditContent.getText().toString());
    }

    @Override
    public void submitFeedbackSuccess() {
        showMessage("反馈成功");
        // Handler() with no arguments uses the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread. onBackPressed then runs there after 1500
        // ms, or 1.5 seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 1500);
    }
}
