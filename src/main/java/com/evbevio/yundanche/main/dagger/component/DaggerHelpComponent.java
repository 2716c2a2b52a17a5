/*
 * Builds the object graph for the help, about, report, appeal, feedback and fee problem screens
 * and injects presenters into them. The Builder collects a HelpModule and an ApplicationComponent,
 * build() checks both, and the constructor wires every provider once in initialize. Retrofit from
 * the application component feeds two API services, and each service is wrapped in a repository.
 * Each presenter provider draws on both repositories, and every inject overload hands its target
 * to a members injector made from those providers.
 */
package com.evbevio.yundanche.main.dagger.component;

import app.dagger.component.ApplicationComponent;

import com.evbevio.yundanche.main.adapter.FeedbackAdapter;
import com.evbevio.yundanche.main.contract.AboutContract;
import com.evbevio.yundanche.main.contract.AppealContract;
import com.evbevio.yundanche.main.contract.FeedbackContract;
import com.evbevio.yundanche.main.contract.HelpContract;
import com.evbevio.yundanche.main.contract.ProblemDescContract;
import com.evbevio.yundanche.main.contract.ReportContract;
import com.evbevio.yundanche.main.dagger.module.BaseModule_ProvideApiServiceFactory;
import com.evbevio.yundanche.main.dagger.module.BaseModule_ProvideDataRepositoryFactory;
import com.evbevio.yundanche.main.dagger.module.HelpModule;
import com.evbevio.yundanche.main.dagger.module.HelpModule_ProvideAboutPresenterFactory;
import com.evbevio.yundanche.main.dagger.module.HelpModule_ProvideAppealPresenterFactory;
import com.evbevio.yundanche.main.dagger.module.HelpModule_ProvideFeedbackPresenterFactory;
import com.evbevio.yundanche.main.dagger.module.HelpModule_ProvideHelpPresenterFactory;
import com.evbevio.yundanche.main.dagger.module.HelpModule_ProvideProblemDescPresenterFactory;
import com.evbevio.yundanche.main.dagger.module.HelpModule_ProvideReportPresenterFactory;
import com.evbevio.yundanche.main.dagger.module.HelpModule_ProviderFeedbackAdapterFactory;
import com.evbevio.yundanche.main.data.ApiService;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.view.AboutActivity;
import com.evbevio.yundanche.main.view.AboutActivity_MembersInjector;
import com.evbevio.yundanche.main.view.AppealActivity;
import com.evbevio.yundanche.main.view.AppealActivity_MembersInjector;
import com.evbevio.yundanche.main.view.FeeProblemActivity;
import com.evbevio.yundanche.main.view.FeeProblemActivity_MembersInjector;
import com.evbevio.yundanche.main.view.ProblemDescActivity;
import com.evbevio.yundanche.main.view.ProblemDescActivity_MembersInjector;
import com.evbevio.yundanche.main.view.RecommendPraiseActivity;
import com.evbevio.yundanche.main.view.RecommendPraiseActivity_MembersInjector;
import com.evbevio.yundanche.main.view.ReportActivity;
import com.evbevio.yundanche.main.view.ReportActivity_MembersInjector;
import com.evbevio.yundanche.main.view.base.BaseFeedbackActivity;
import com.evbevio.yundanche.main.view.base.BaseFeedbackActivity_MembersInjector;
import com.evbevio.yundanche.main.view.base.BaseHelpActivity;
import com.evbevio.yundanche.main.view.base.BaseHelpActivity_MembersInjector;
import com.evbevio.yundanche.main.view.fragment.FeedbackFragment;
import com.evbevio.yundanche.main.view.fragment.FeedbackFragment_MembersInjector;
import com.evbevio.yundanche.main.view.fragment.HelpFragment;
import com.evbevio.yundanche.main.view.fragment.HelpFragment_MembersInjector;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUCenterServiceFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUserRepositoryFactory;
import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerHelpComponent implements HelpComponent {
  /**
   * Asks the application component for Retrofit on each get() rather than holding an instance
   * itself.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<DataRepository> provideDataRepositoryProvider;

  /**
   * Raw type: IHelpPresenter takes a view type parameter and none is given here.
   */
  private Provider<HelpContract.IHelpPresenter> provideHelpPresenterProvider;

  private MembersInjector<BaseHelpActivity> baseHelpActivityMembersInjector;

  private Provider<AboutContract.IAboutPresenter> provideAboutPresenterProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private MembersInjector<ProblemDescActivity> problemDescActivityMembersInjector;

  private Provider<ReportContract.IReportPresenter> provideReportPresenterProvider;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private Provider<AppealContract.IAppealPresenter> provideAppealPresenterProvider;

  private MembersInjector<AppealActivity> appealActivityMembersInjector;

  private Provider<ProblemDescContract.IProblemDescPresenter>
      provideProblemDescPresenterProvider;

  private MembersInjector<FeeProblemActivity> feeProblemActivityMembersInjector;

  private Provider<FeedbackContract.IFeedbackPresenter> provideFeedbackPresenterProvider;

  private MembersInjector<BaseFeedbackActivity> baseFeedbackActivityMembersInjector;

  /**
   * Supplies FeedbackAdapter instances to the feedback fragment alongside its presenter.
   */
  private Provider<FeedbackAdapter> providerFeedbackAdapterProvider;

  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;

  private MembersInjector<RecommendPraiseActivity> recommendPraiseActivityMembersInjector;

  private MembersInjector<HelpFragment> helpFragmentMembersInjector;

  /**
   * Private, so build() is the only way in, and build() has already rejected a missing module or
   * application component. The assert fires only when assertions are enabled.
   */
  private DaggerHelpComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set both the module and the application component, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only links providers to one another; the anonymous Retrofit factory, for one, asks the
   * application component for nothing until get() runs. Order matters: each provider is passed as
   * its current field value, so it must be assigned before any later create call that takes it, or
   * that factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The component is copied into a field of the anonymous factory when the factory is created,
    // so it keeps the component that was given to the builder.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          // Each call asks the application component again. A null answer becomes a
          // NullPointerException with the message below, because the component method is not
          // marked @Nullable.
          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The same helpModule instance is handed to the user, base and help module factories, so it
    // backs the user center and main API bindings too.
    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(
            builder.helpModule, getRetrofitProvider);

    // The user center service, built from Retrofit, is the only input to the user repository.
    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.helpModule, provideUCenterServiceProvider);

    // A second API service is built from the same Retrofit provider, independent of the user
    // center chain.
    this.provideApiServiceProvider =
        BaseModule_ProvideApiServiceFactory.create(builder.helpModule, getRetrofitProvider);

    this.provideDataRepositoryProvider =
        BaseModule_ProvideDataRepositoryFactory.create(
            builder.helpModule, provideApiServiceProvider);

    // Every presenter provider below takes the user repository first and the data repository
    // second, both from the two chains above.
    this.provideHelpPresenterProvider =
        HelpModule_ProvideHelpPresenterFactory.create(
            builder.helpModule, provideUserRepositoryProvider, provideDataRepositoryProvider);

    // The injector stores the provider, not a presenter, so each injection gets whatever the
    // provider yields at that moment.
    this.baseHelpActivityMembersInjector =
        BaseHelpActivity_MembersInjector.create(provideHelpPresenterProvider);

    this.provideAboutPresenterProvider =
        HelpModule_ProvideAboutPresenterFactory.create(
            builder.helpModule, provideUserRepositoryProvider, provideDataRepositoryProvider);

    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(provideAboutPresenterProvider);

    this.problemDescActivityMembersInjector =
        ProblemDescActivity_MembersInjector.create(provideAboutPresenterProvider);

    this.provideReportPresenterProvider =
        HelpModule_ProvideReportPresenterFactory.create(
            builder.helpModule, provideUserRepositoryProvider, provideDataRepositoryProvider);

    this.reportActivityMembersInjector =
        ReportActivity_MembersInjector.create(provideReportPresenterProvider);

    this.provideAppealPresenterProvider =
        HelpModule_ProvideAppealPresenterFactory.create(
            builder.helpModule, provideUserRepositoryProvider, provideDataRepositoryProvider);

    this.appealActivityMembersInjector =
        AppealActivity_MembersInjector.create(provideAppealPresenterProvider);

    this.provideProblemDescPresenterProvider =
        HelpModule_ProvideProblemDescPresenterFactory.create(
            builder.helpModule, provideUserRepositoryProvider, provideDataRepositoryProvider);

    this.feeProblemActivityMembersInjector =
        FeeProblemActivity_MembersInjector.create(provideProblemDescPresenterProvider);

    this.provideFeedbackPresenterProvider =
        HelpModule_ProvideFeedbackPresenterFactory.create(
            builder.helpModule, provideUserRepositoryProvider, provideDataRepositoryProvider);

    this.baseFeedbackActivityMembersInjector =
        BaseFeedbackActivity_MembersInjector.create(provideFeedbackPresenterProvider);

    // The adapter provider takes only the module, with no repository or Retrofit behind it.
    this.providerFeedbackAdapterProvider =
        HelpModule_ProviderFeedbackAdapterFactory.create(builder.helpModule);

    // The feedback fragment takes two providers, the feedback presenter and then the adapter, in
    // this argument order.
    this.feedbackFragmentMembersInjector =
        FeedbackFragment_MembersInjector.create(
            provideFeedbackPresenterProvider, providerFeedbackAdapterProvider);

    this.recommendPraiseActivityMembersInjector =
        RecommendPraiseActivity_MembersInjector.create(provideAboutPresenterProvider);

    this.helpFragmentMembersInjector =
        HelpFragment_MembersInjector.create(provideAboutPresenterProvider);
  }

  /**
   * Each inject overload forwards its target to the matching injector built in initialize. The
   * overload is chosen by the static type passed, so a subclass passed as its base type gets only
   * the fields of the base injector.
   */
  @Override
  public void inject(BaseHelpActivity activity) {
    baseHelpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AboutActivity activity) {
    aboutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProblemDescActivity activity) {
    problemDescActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportActivity activity) {
    reportActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppealActivity activity) {
    appealActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeeProblemActivity activity) {
    feeProblemActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseFeedbackActivity activity) {
    baseFeedbackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedbackFragment fragment) {
    feedbackFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RecommendPraiseActivity activity) {
    recommendPraiseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HelpFragment fragment) {
    helpFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. A setter can be called again to replace a value, and build()
   * uses the last one set.
   */
  public static final class Builder {
    private HelpModule helpModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module first and then the application component, so if both are missing the error
     * names HelpModule. Each failure is an IllegalStateException carrying the canonical name of
     * the missing type.
     */
    public HelpComponent build() {
      if (helpModule == null) {
        throw new IllegalStateException(HelpModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpComponent(this);
    }

    public Builder helpModule(HelpModule helpModule) {
      // A null argument fails here with a NullPointerException rather than later at build().
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
