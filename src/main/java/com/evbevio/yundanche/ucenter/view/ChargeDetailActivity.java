/*
 * Shows charge records as ChargeFragment pages in a ViewPager, with a radio-button tab bar that
 * stays in step with the pager. The "action" extra chooses the mode. A value of 0, which is also
 * the default when the extra is absent, gives two pages with types 1 and 2 and shows the tabs. Any
 * other value gives a single page of type 3 under a plain title instead. A page change checks the
 * matching tab, and a checked tab moves the pager; both directions map through offsets from
 * rb_charge_detail.
 */
package com.evbevio.yundanche.ucenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.view.fragment.ChargeFragment;

import java.util.ArrayList;
import java.util.List;

public class ChargeDetailActivity extends BaseAccountActivity implements ViewPager.OnPageChangeListener, RadioGroup
        .OnCheckedChangeListener {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rg_tabs)
    RadioGroup mTabGroup;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    /**
     * Filled once in setupLayout, and the adapter below reads from this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * The adapter is created when the field is initialised but reads mFragments lazily, so it only
     * needs the list to be filled before setAdapter.
     */
    private FragmentPagerAdapter mFragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_charge_detail;
    }

    @Override
    protected void setupLayout() {
        super.setupLayout();
        Intent data = getIntent();
        // DepositActivity passes 1 here, which opens the single-page mode.
        int action = data.getIntExtra("action", 0);
        if (action == 0) {
            mTabGroup.setVisibility(View.VISIBLE);
            mTextTitle.setVisibility(View.GONE);

            // Each page receives its own Bundle carrying the "type" that the fragment reads.
            Bundle arguments = new Bundle();
            arguments.putInt("type", 1);
            Fragment chargeFragment = new ChargeFragment();
            chargeFragment.setArguments(arguments);
            mFragments.add(chargeFragment);

            chargeFragment = new ChargeFragment();
            arguments = new Bundle();
            arguments.putInt("type", 2);
            chargeFragment.setArguments(arguments);
            mFragments.add(chargeFragment);
        }
        else {
            mTabGroup.setVisibility(View.GONE);
            mTextTitle.setVisibility(View.VISIBLE);

            Fragment chargeFragment = new ChargeFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("type", 3);
            chargeFragment.setArguments(arguments);
            mFragments.add(chargeFragment);
        }
        // The adapter is attached only after the list is complete, so the pager sees the final
        // page count.
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.addOnPageChangeListener(this);
        mTabGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        super.initInject();
    }

    public void back(View v) {
        onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // tab buttons have consecutive ids in page order
        mTabGroup.check(R.id.rb_charge_detail + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is converted back to a page index, so rb_charge_detail + 1 maps to page
        // 1; false switches without scroll animation. If the pager already shows that page,
        // ViewPager returns early and onPageSelected does not fire again, which ends the round
        // trip between the two listeners.
        mViewPager.setCurrentItem(checkedId - R.id.rb_charge_detail, false);
    }
}
