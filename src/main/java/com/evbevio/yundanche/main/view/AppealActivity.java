/*
 * Screen where a user writes an appeal for an order, in one of two kinds chosen by the intent's
 * type extra, each kind with its own title and description texts. initInject binds the views and
 * injects the presenter, and initVars reads type and orderId and fills the texts. Typing toggles
 * the submit button. submit checks a minimum length and passes the text, order id and type to the
 * presenter, which answers through submitAppealSuccess and submitAppealFinish.
 */
package com.evbevio.yundanche.main.view;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.presenter.IPresenter;
import app.view.BaseActivity;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.AppealContract;
import com.evbevio.yundanche.main.dagger.component.DaggerHelpComponent;
import com.evbevio.yundanche.main.dagger.module.HelpModule;

import javax.inject.Inject;

/**
 * 描述：申诉界面
 */
public class AppealActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener, AppealContract.IAppealView
{
    @Inject
    AppealContract.IAppealPresenter mAppealPresenter;

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.txt_appeal_title)
    TextView mTextAppealTitle;
    @BindView(R.id.txt_desc)
    TextView mTextDesc;
    @BindView(R.id.edit_appeal_content)
    EditText mEtAppealContent;
    @BindView(R.id.btn_submit)
    TextView mTextSubmit;

    private int mType;
    private String mOrderId;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
    }

    @Override
    protected void initVars() {
        super.initVars();
        // A missing extra defaults to 0, and any nonzero value takes the second branch, so type 1
        // or 5 both show the second set of texts.
        mType = getIntent().getIntExtra("type", 0);

        if(mType == 0)
        {
            mToolBar.setTitle(getString(R.string.not_get_award));
            mTextAppealTitle.setText(R.string.appeal_award_title);
            mTextDesc.setText(R.string.appeal_award_desc);
        }
        else
        {
            mToolBar.setTitle(getString(R.string.fine_money));
            mTextAppealTitle.setText(R.string.appeal_fine_title);
            mTextDesc.setText(R.string.appeal_fine_desc);
        }

        // This is null when the extra is absent, and it is passed to the presenter unchanged.
        mOrderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_appeal;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void initInject() {
        // ButterKnife fills the @BindView fields, then Dagger sets mAppealPresenter through the
        // help component, with this activity handed to HelpModule.
        ButterKnife.bind(this);
        DaggerHelpComponent.builder().applicationComponent(getApplicationComponent()).
                helpModule(new HelpModule(this)).build().inject(this);
    }

    @OnTextChanged(R.id.edit_appeal_content)
    public void onContentChanged(CharSequence s, int start, int before, int count)
    {
        // Enables submit as soon as the box holds one character. The 10-character minimum is
        // checked only in submit, so with 3 characters the button is enabled, but pressing it only
        // shows a message.
        mTextSubmit.setEnabled(mEtAppealContent.length() > 0);
    }

    @OnClick({R.id.btn_submit})
    public void submit(View view)
    {
        // length counts chars, so 9 characters are rejected with a message and nothing is sent,
        // while 10 go through.
        if(mEtAppealContent.length() < 10)
        {
            showMessage("反馈内容最低输入10字");
            return;
        }

        // The loading dialog stays up until the presenter calls submitAppealFinish.
        showLoadingDialog(false, "申诉中");
        mAppealPresenter.submitAppeal(getApplicationContext(), mOrderId, mEtAppealContent.getText().toString(), mType);
    }

    @Override
    public void submitAppealSuccess() {
        showMessage("申诉成功");
        // Leaves the screen 1500 ms after the success message, so the message is seen first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 1500);
    }

    @Override
    public void submitAppealFinish() {
        hideLoadingDialog();
    }

    @Override
    public IPresenter[] getPresenters() {
        // Returns the single injected presenter, so this is only meaningful after initInject has
        // run.
        return new IPresenter[]{mAppealPresenter};
    }
}
