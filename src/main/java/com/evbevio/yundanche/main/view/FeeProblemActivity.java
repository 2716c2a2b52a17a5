/*
 * Screen that lists explanations for an order's fees. After the views are bound and the presenter
 * injected, initVars shows a loading dialog and asks the presenter for the descriptions of the
 * intent's orderId. The presenter answers through showFeeProblemDesc, which inflates one
 * title-and-content row per entry into the description container.
 */
package com.evbevio.yundanche.main.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presenter.IPresenter;
import app.view.BaseActivity;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.ProblemDescContract;
import com.evbevio.yundanche.main.dagger.component.DaggerHelpComponent;
import com.evbevio.yundanche.main.dagger.module.HelpModule;
import com.evbevio.yundanche.main.model.FeeProblemDescResult;

import javax.inject.Inject;

/**
 * 描述：费用问题描述界面
 */
public class FeeProblemActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener, ProblemDescContract.IProblemDescView
{
    @Inject
    ProblemDescContract.IProblemDescPresenter mProblemDescPresenter;

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.layout_desc)
    LinearLayout mLayoutDesc;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);

       DaggerHelpComponent.builder().applicationComponent(getApplicationComponent()).
                helpModule(new HelpModule(this)).build().inject(this);
    }

    @Override
    protected void initVars() {
        super.initVars();
        showLoadingDialog(false, "加载中");
        String orderId = getIntent().getStringExtra("orderId");
        // orderId is null when the extra is absent, and it is passed on unchanged.
        mProblemDescPresenter.requestFeeProblemDesc(getApplicationContext(), orderId);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_fee_problem;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[0];
    }

    @Override
    public void showFeeProblemDesc(FeeProblemDescResult.FeeProblemDesc[] descList) {
        // A null or empty array adds nothing and leaves the container as it was.
        if(descList != null && descList.length > 0){
            for(FeeProblemDescResult.FeeProblemDesc desc : descList){
                // With a null parent, the row root's layout parameters are not applied, so the
                // container gives the row default parameters when it is added below.
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_desc, null, false);
                TextView textDescTitle = (TextView)itemView.findViewById(R.id.txt_desc_title);
                textDescTitle.setText(desc.getTitle());
                TextView textDescContent = (TextView)itemView.findViewById(R.id.txt_desc_content);
                textDescContent.setText(desc.getContent());
                // Rows are appended in array order after any existing children, and nothing is
                // removed first.
                mLayoutDesc.addView(itemView);
            }
        }
    }
}
