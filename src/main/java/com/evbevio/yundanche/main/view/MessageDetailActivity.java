/*
 * Shows one message, either as a web page when the message carries an image URL or as title, body
 * and date text otherwise. The message comes from the launching intent's "message" parcelable
 * extra; if that is absent, the "messageId" extra goes to the inherited message presenter, and
 * refreshMessage later supplies a message to show. bindData switches between the two modes. It
 * creates a WebView on demand inside the content layout and destroys it when switching back to
 * text or when the activity is destroyed.
 */
package com.evbevio.yundanche.main.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.Utils;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.Message;
import com.evbevio.yundanche.main.view.base.BaseMessageActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageDetailActivity extends BaseMessageActivity implements UIToolBar.OnToolButtonClickListener{
    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.txt_message_title)
    TextView mTextTitle;
    @BindView(R.id.txt_content)
    TextView mTextContent;
    @BindView(R.id.txt_date)
    TextView mTextDate;
    @BindView(R.id.image_message)
    ImageView mImageMessage;

    WebView mWebView;
    private Message mMessage;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initInject() {
        // Views are bound before the base class's injection step runs, so the bound fields are
        // already set by then.
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    protected void initVars() {
        super.initVars();
        mMessage = getIntent().getParcelableExtra("message");
        if (mMessage != null){
            bindData();
        }else {
            String messageId = getIntent().getStringExtra("messageId");
            // When neither extra is present, nothing is requested and the views stay empty.
            if (messageId != null){
                mMessagePresenter.requestMessage(getApplicationContext(),messageId);
            }
        }
    }

    private void bindData() {

        if (!TextUtils.isEmpty(mMessage.getImageUrl())){
            mScrollView.setVisibility(View.GONE);

            // The WebView is built once and reused, so later bindData calls only load the new URL
            // into it.
            if (mWebView == null){
                mWebView = new WebView(getApplicationContext());
                mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                mWebView.setBackgroundColor(getResources().getColor(R.color.theme_bg));
                mWebView.getSettings().setJavaScriptEnabled(true);
                // Returning true after loading the URL here keeps clicked links inside this
                // WebView rather than handing them to another app.
                mWebView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        mWebView.loadUrl(url);
                        return true;
                    }
                });
                // Caching is turned off only when a network is available; offline, the default
                // cache mode stays, so cached copies can still be used.
                if (Utils.checkNetworkAvailable(getApplicationContext())){
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
                mWebView.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_detail_corner_bg));

                mContentLayout.addView(mWebView);
            }
            mWebView.loadUrl(mMessage.getImageUrl());
        }else {

            // A text message removes any WebView left from an earlier image message, so only the
            // scroll view is shown.
            destroyWebView();

            mScrollView.setVisibility(View.VISIBLE);

            mTextTitle.setText(mMessage.getTitle());
            mTextContent.setText(mMessage.getContent());

            // A date in the yyyy-MM-dd HH:mm:ss form is shortened to its yyyy-MM-dd day part; text
            // in any other form fails to parse and is shown unchanged.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = format.parse(mMessage.getDate());
                mTextDate.setText(newFormat.format(date));
            } catch (ParseException e) {
                mTextDate.setText(mMessage.getDate());
            }
        }


    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void refreshMessage(Message body) {
        // Replaces the current message and redraws through bindData, which picks web or text mode
        // afresh for the new message.
        mMessage = body;
        bindData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * Detaches the WebView from the content layout before destroying it and clears the field. A
     * later bindData then builds a fresh one, and repeated calls do nothing.
     */
    private void destroyWebView() {
        if (mWebView != null){
            mWebView.removeAllViews();
            mContentLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
