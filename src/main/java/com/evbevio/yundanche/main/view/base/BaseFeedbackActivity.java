/*
 * Abstract activity base that obtains a feedback presenter from the Dagger help component and
 * reports it as its only presenter. initInject builds that component from the application
 * component and a HelpModule wrapping this view, and inject then fills mFeedbackPresenter. The
 * four feedback callbacks have empty bodies, so a subclass overrides only the ones it uses.
 */
package com.evbevio.yundanche.main.view.base;

import app.presenter.IPresenter;
import app.view.BaseActivity;

import com.evbevio.yundanche.main.contract.FeedbackContract;
import com.evbevio.yundanche.main.dagger.component.DaggerHelpComponent;
import com.evbevio.yundanche.main.dagger.module.HelpModule;
import com.evbevio.yundanche.main.model.Feedback;
import com.evbevio.yundanche.main.model.FeedbackDetailResult;

import javax.inject.Inject;

public abstract class BaseFeedbackActivity extends BaseActivity implements FeedbackContract.IFeedbackView {

    @Inject
    protected FeedbackContract.IFeedbackPresenter mFeedbackPresenter;

    @Override
    protected void initInject() {
        DaggerHelpComponent.builder()
                .applicationComponent(getApplicationComponent())
                .helpModule(new HelpModule(this))
                .build().inject(this);
    }

    /**
     * A new one-element array is built on each call, so it holds null until initInject has run.
     */
    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mFeedbackPresenter};
    }

    @Override
    public void updateFeedbackDetail(FeedbackDetailResult body) {

    }

    @Override
    public void submitFeedbackSuccess() {

    }

    @Override
    public void loadFeedbackSuccess(Feedback[] feedbackList) {

    }

    @Override
    public void onRefreshComplete() {

    }
}
