/*
 * Screen with two tabbed pages, a help page and a feedback page, shown in a ViewPager whose tabs
 * are linked through TabLayout. setupLayout builds the titles and fragments in matching order,
 * hands them to the adapter and links the tabs to the pager. An intent action of feedback opens
 * the second page. The activity has no presenters and only binds views in initInject.
 */
package com.evbevio.yundanche.main.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import app.presenter.IPresenter;
import app.view.BaseActivity;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.adapter.CustomerServiceAdapter;
import com.evbevio.yundanche.main.view.fragment.FeedbackFragment;
import com.evbevio.yundanche.main.view.fragment.HelpFragment;

/**
 * 描述：客服与帮助
 */
public class CustomerServiceActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener
{
    CustomerServiceAdapter mAdapter;
    private Fragment[] mFragments;
    private String[] mPageTitles;

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mPager;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);

        // Titles and fragments share index order: index 0 is the help page and index 1 is the
        // feedback page.
        mPageTitles = new String[]{getString(R.string.help), getString(R.string.feedback)};
        mFragments = new Fragment[2];
        mFragments[0] = new HelpFragment();
        mFragments[1] = new FeedbackFragment();

        mAdapter = new CustomerServiceAdapter(getSupportFragmentManager(), mPageTitles, mFragments);
        mPager.setAdapter(mAdapter);
        // Linking after setAdapter lets the tabs follow the adapter's pages.
        mTabLayout.setupWithViewPager(mPager);

        String action = getIntent().getStringExtra("action");
        // A null action, as when the extra is absent, keeps the pager on the first page.
        if(action != null && action.equals("feedback")){
            mPager.setCurrentItem(1);
        }
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_customer_service;
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[0];
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
