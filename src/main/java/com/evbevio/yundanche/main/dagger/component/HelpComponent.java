/*
 * Declares the activity-scoped Dagger component that injects the help and feedback screens from
 * HelpModule and the ApplicationComponent it depends on. The targets are six activities, two base
 * activities and two fragments. Because a HelpModule holds a single view, the module given to the
 * builder decides which presenter gets a non-null view.
 */
package com.evbevio.yundanche.main.dagger.component;

import app.dagger.component.ApplicationComponent;
import app.dagger.scope.ActivityScope;

import com.evbevio.yundanche.main.dagger.module.HelpModule;
import com.evbevio.yundanche.main.view.AboutActivity;
import com.evbevio.yundanche.main.view.AppealActivity;
import com.evbevio.yundanche.main.view.FeeProblemActivity;
import com.evbevio.yundanche.main.view.ProblemDescActivity;
import com.evbevio.yundanche.main.view.RecommendPraiseActivity;
import com.evbevio.yundanche.main.view.ReportActivity;
import com.evbevio.yundanche.main.view.base.BaseFeedbackActivity;
import com.evbevio.yundanche.main.view.base.BaseHelpActivity;
import com.evbevio.yundanche.main.view.fragment.FeedbackFragment;
import com.evbevio.yundanche.main.view.fragment.HelpFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = HelpModule.class)
public interface HelpComponent {
    void inject(AboutActivity activity);
    void inject(AppealActivity activity);
    void inject(FeeProblemActivity activity);
    void inject(ReportActivity activity);
    void inject(ProblemDescActivity activity);
    void inject(RecommendPraiseActivity activity);
    /**
     * Dagger picks an overload by the argument's static type; a subclass passed as this base type
     * receives only members declared up to BaseHelpActivity.
     */
    void inject(BaseHelpActivity activity);
    void inject(BaseFeedbackActivity activity);
    void inject(HelpFragment fragment);
    void inject(FeedbackFragment fragment);
}
