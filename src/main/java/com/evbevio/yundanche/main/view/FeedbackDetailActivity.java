/*
 * Feedback detail screen. initVars first shows the content passed in the intent, then shows a
 * loading dialog and asks mFeedbackPresenter for the detail by id. updateFeedbackDetail later
 * replaces that content with the server's text and fills in the date and reply. Views are bound in
 * initInject before the base class continues, and both setupLayout and initVars rely on this.
 */
package com.evbevio.yundanche.main.view;

import android.text.TextUtils;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.FeedbackDetailResult;
import com.evbevio.yundanche.main.view.base.BaseFeedbackActivity;

/**
 * 描述：反馈详情。extra "title" 是反馈内容，"fid" 用来请求回复
 */
public class FeedbackDetailActivity extends BaseFeedbackActivity implements UIToolBar.OnToolButtonClickListener {

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.txt_feedback_content)
    TextView mTextContent;
    @BindView(R.id.txt_feedback_date)
    TextView mTextDate;
    @BindView(R.id.txt_reply)
    TextView mTextReply;
    @BindView(R.id.txt_reply_date)
    TextView mTextReplyDate;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
    }

    @Override
    protected void initInject() {
        // Views must be bound before super.initInject() and before initVars writes to
        // mTextContent.
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    protected void initVars() {
        super.initVars();
        // Shows the passed text at once, so the content is visible while the request runs;
        // getStringExtra yields null when the extra is missing.
        mTextContent.setText(getIntent().getStringExtra("title"));
        // The presenter hides the dialog when the request finishes.
        showLoadingDialog(false, "加载中");
        // The id is passed as read from the intent, so it is null if the extra "fid" was not set.
        mFeedbackPresenter.requestFeedbackDetail(getApplicationContext(), getIntent().getStringExtra("fid"));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void updateFeedbackDetail(FeedbackDetailResult body) {
        // Replaces the text set in initVars with the content from the reply.
        mTextContent.setText(body.getContent());
        mTextDate.setText(body.getDate());
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder. In that case
        // mTextReplyDate is never set and keeps whatever text the layout gave it.
        if (TextUtils.isEmpty(body.getReply())) {
            mTextReply.setText("暂无回复");
        } else {
            mTextReply.setText(body.getReply());
            mTextReplyDate.setText(body.getReplyDate());
        }
    }
}
