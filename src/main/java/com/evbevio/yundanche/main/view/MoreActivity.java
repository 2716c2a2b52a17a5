/*
 * A simple menu screen: its toolbar's left button goes back, and its public methods that take a
 * View open the about page, the legal text page or the app's store listing. Those methods ignore
 * their View argument, which matches the signature Android needs for android:onClick handlers
 * declared in a layout.
 */
package com.evbevio.yundanche.main.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.presenter.IPresenter;
import app.view.BaseActivity;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;

public class MoreActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener{

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_more;
    }

    @Override
    public IPresenter[] getPresenters() {
        // Returns an empty array because this screen uses no presenter.
        return new IPresenter[]{};
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    public void startAboutActivity(View view){
        Intent intent = new Intent(this,AboutActivity.class);
        startActivity(intent);
    }

    public void startAppArgumentActivity(View view){
        Intent intent = new Intent(this,AppArgumentActivity.class);
        // AppArgumentActivity receives both a title string and an integer type as extras.
        intent.putExtra("title",getString(R.string.law));
        intent.putExtra("type",4);
        startActivity(intent);
    }
    public void score(View view){
        try {
            // Builds a market: URI for this app's own package so an installed store app can open
            // its listing. If no app can handle it, startActivity throws ActivityNotFoundException
            // and a short toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,"您没有安装任何应用市场",Toast.LENGTH_SHORT).show();
        }
    }

}
