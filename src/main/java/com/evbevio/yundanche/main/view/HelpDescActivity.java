/*
 * Shows the help text for one topic. initVars opens a loading dialog and asks the presenter for
 * the topic named by the "type" extra. The presenter answers through showHelpDesc, which adds one
 * title-and-content row for each entry to the description container. The toolbar's left button
 * goes back.
 */
package com.evbevio.yundanche.main.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.HelpDescResult;
import com.evbevio.yundanche.main.view.base.BaseHelpActivity;

/**
 * 描述：帮助详情，按 type（1 押金，2 无法支付，3 无法用车）显示帮助说明
 */
public class HelpDescActivity extends BaseHelpActivity implements UIToolBar.OnToolButtonClickListener {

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
        // The views are bound here before the base class's injection runs; setupLayout reads
        // mToolBar to attach the click listener, so the binding has to happen before it.
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    protected void initVars() {
        super.initVars();
        // The presenter hides the dialog when the request finishes.
        showLoadingDialog(false, "加载中");
        // Falls back to type 1 when the starting intent carries no "type" extra.
        mHelpPresenter.requestHelpDesc(getApplicationContext(), getIntent().getIntExtra("type", 1));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_help_desc;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void showHelpDesc(HelpDescResult.HelpDesc[] descs) {
        if (descs != null) {
            for (HelpDescResult.HelpDesc desc : descs) {
                // Inflated without a parent, so the row's XML layout params are dropped and
                // addView gives it mLayoutDesc's defaults; rows are only appended and never
                // cleared, so a second call adds a second set.
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_desc, null, false);
                ((TextView) itemView.findViewById(R.id.txt_desc_title)).setText(desc.getTitle());
                ((TextView) itemView.findViewById(R.id.txt_desc_content)).setText(desc.getContent());
                mLayoutDesc.addView(itemView);
            }
        }
    }
}
