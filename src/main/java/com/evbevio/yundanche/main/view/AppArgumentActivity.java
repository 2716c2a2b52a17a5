/*
 * Shows an argument page in a WebView, titled from the launching intent. Each onStart creates the
 * web view, adds it to the content layout and asks the help presenter for the page of the intent's
 * type. The presenter answers through loadArgumentUrl. onStop removes and destroys the view, so a
 * URL that arrives after that is ignored.
 */
package com.evbevio.yundanche.main.view;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.util.Utils;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.base.BaseHelpActivity;

public class AppArgumentActivity extends BaseHelpActivity implements UIToolBar.OnToolButtonClickListener {

    @BindView(R.id.toolbar)
    UIToolBar mToolbar;

    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;

    private WebView mWebView;

    @Override
    protected void setupLayout() {
        super.setupLayout();

        mToolbar.setToolButtonClickListener(this);
        // A missing "title" extra gives a null title.
        String title = getIntent().getStringExtra("title");
        mToolbar.setTitle(title);

    }

    private void setupWebView() {
        //create web view
        mWebView = new WebView(getApplicationContext());
        // Built from the application context rather than the activity, and sized to fill the
        // container.
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mWebView.setBackgroundColor(getResources().getColor(R.color.theme_bg));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient(){
            // Links clicked inside the page load in this same view, which builds the history that
            // the toolbar back button walks.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return true;
            }
        });
        // With a network, pages bypass the cache; offline, the default cache mode is left in
        // place.
        if(Utils.checkNetworkAvailable(getApplicationContext())) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        mContentLayout.addView(mWebView);
        // The type extra defaults to 1 when absent.
        mHelpPresenter.getAppArgument(getApplicationContext(), getIntent().getIntExtra("type", 1));
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_app_argument;
    }

    @Override
    public void onLeftClick() {
        // Steps back through the web view's history first and leaves the screen only when there is
        // no history left.
        if(mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, which removes the web view.
        setupWebView();
    }

    @Override
    public void loadArgumentUrl(String url) {
        // Guards against a reply that arrives after onStop has destroyed the view.
        if(mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onStop() {
        if(mWebView != null) {
            // The view is detached and destroyed before the reference is dropped; the next onStart
            // builds a fresh one.
            mWebView.removeAllViews();
            mContentLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onStop();
    }
}
