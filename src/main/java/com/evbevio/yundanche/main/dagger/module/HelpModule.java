/*
 * Builds the help-area presenters and a FeedbackAdapter. Each presenter is built from a
 * UserRepository, a DataRepository and a view stored in this module. The repositories arrive
 * through bindings inherited from BaseModule and UserModule, while the view is fixed when the
 * module is constructed. Each constructor stores exactly one view type, so an instance passes its
 * given view only to the presenter that matches its constructor argument.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.adapter.FeedbackAdapter;
import com.evbevio.yundanche.main.contract.AboutContract;
import com.evbevio.yundanche.main.contract.AppealContract;
import com.evbevio.yundanche.main.contract.FeedbackContract;
import com.evbevio.yundanche.main.contract.HelpContract;
import com.evbevio.yundanche.main.contract.ProblemDescContract;
import com.evbevio.yundanche.main.contract.ReportContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.presenter.AboutPresenter;
import com.evbevio.yundanche.main.presenter.AppealPresenter;
import com.evbevio.yundanche.main.presenter.FeedbackPresenter;
import com.evbevio.yundanche.main.presenter.HelpPresenter;
import com.evbevio.yundanche.main.presenter.ProblemDescPresenter;
import com.evbevio.yundanche.main.presenter.ReportPresenter;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.Provides;

@dagger.Module
public class HelpModule extends BaseModule {
    /**
     * Exactly one of these six fields is assigned on any instance, and the other five stay null
     * for the module's lifetime, since nothing else writes them.
     */
    private HelpContract.IHelpView mHelpView;
    private AboutContract.IAboutView mAboutView;
    private ReportContract.IReportView mReportView;
    private AppealContract.IAppealView mAppealView;
    private ProblemDescContract.IProblemDescView mProblemDescView;
    private FeedbackContract.IFeedbackView mFeedbackView;

    /**
     * The static type of the argument selects the overload. For example, passing an IHelpView sets
     * only mHelpView and leaves the other five view fields null.
     */
    public HelpModule(HelpContract.IHelpView view) {
        mHelpView = view;
    }

    public HelpModule(AboutContract.IAboutView view) {
        mAboutView = view;
    }

    public HelpModule(ReportContract.IReportView view) { mReportView = view; }

    public HelpModule(AppealContract.IAppealView view) {
        mAppealView = view;
    }

    public HelpModule(ProblemDescContract.IProblemDescView view) {
        mProblemDescView = view;
    }

    public HelpModule(FeedbackContract.IFeedbackView view) {
        mFeedbackView = view;
    }

    /**
     * The repositories come from the inherited bindings. If the module was built with a different
     * view type, the presenter is constructed with a null view.
     */
    @Provides
    public HelpContract.IHelpPresenter provideHelpPresenter(UserRepository userRepository, DataRepository dataRepository) {
        return new HelpPresenter(userRepository, dataRepository, mHelpView);
    }

    @Provides
    public AboutContract.IAboutPresenter provideAboutPresenter(UserRepository userRepository, DataRepository dataRepository) {
        return new AboutPresenter(userRepository, dataRepository, mAboutView);
    }

    /**
     * Like the other presenter methods, this carries no scope annotation, so it runs again on each
     * request and returns a new ReportPresenter around the same stored view.
     */
    @Provides
    public ReportContract.IReportPresenter provideReportPresenter(UserRepository userRepository, DataRepository dataRepository) {
        return new ReportPresenter(userRepository, dataRepository, mReportView);
    }

    @Provides
    public AppealContract.IAppealPresenter provideAppealPresenter(UserRepository userRepository, DataRepository dataRepository) {
        return new AppealPresenter(userRepository, dataRepository, mAppealView);
    }

    @Provides
    public ProblemDescContract.IProblemDescPresenter provideProblemDescPresenter(UserRepository userRepository, DataRepository dataRepository) {
        return new ProblemDescPresenter(userRepository, dataRepository, mProblemDescView);
    }

    @Provides
    public FeedbackContract.IFeedbackPresenter provideFeedbackPresenter(UserRepository userRepository, DataRepository dataRepository) {
        return new FeedbackPresenter(userRepository, dataRepository, mFeedbackView);
    }

    /**
     * Needs no dependencies and ignores the stored views, so it works whichever constructor built
     * the module.
     */
    @Provides
    public FeedbackAdapter providerFeedbackAdapter() {
        return new FeedbackAdapter();
    }
}
