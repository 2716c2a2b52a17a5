/*
 * build checks both inputs. initialize chains providers from the ApplicationComponent's Retrofit
 * to two API services, their repositories and the message presenter. inject then lets the members
 * injector put that presenter into the activity. None of the providers here is wrapped in
 * DoubleCheck, so the component itself caches none of them.
 */
package com.evbevio.yundanche.main.dagger.component;

import app.dagger.component.ApplicationComponent;

import com.evbevio.yundanche.main.contract.MessageContract;
import com.evbevio.yundanche.main.dagger.module.BaseModule_ProvideApiServiceFactory;
import com.evbevio.yundanche.main.dagger.module.BaseModule_ProvideDataRepositoryFactory;
import com.evbevio.yundanche.main.dagger.module.MessageModule;
import com.evbevio.yundanche.main.dagger.module.MessageModule_ProvideMessagePresenterFactory;
import com.evbevio.yundanche.main.data.ApiService;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.view.base.BaseMessageActivity;
import com.evbevio.yundanche.main.view.base.BaseMessageActivity_MembersInjector;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUCenterServiceFactory;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule_ProvideUserRepositoryFactory;
import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Component for the message screens. It wires one presenter from both repositories into
 * BaseMessageActivity.
 */
public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Reads Retrofit through the ApplicationComponent, which gives back the same instance each time.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<DataRepository> provideDataRepositoryProvider;

  private Provider<MessageContract.IMessagePresenter> provideMessagePresenterProvider;

  private MembersInjector<BaseMessageActivity> baseMessageActivityMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The component is captured into the anonymous factory here, so it must be on the builder
    // before build; a null Retrofit from it throws NullPointerException with the message below.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each create captures the provider fields as they are at that moment, so this order matters:
    // moving a line above the one that fills its input would pass null in.
    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(
            builder.messageModule, getRetrofitProvider);

    // The one messageModule instance backs the user, base and message provider methods alike.
    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.messageModule, provideUCenterServiceProvider);

    this.provideApiServiceProvider =
        BaseModule_ProvideApiServiceFactory.create(builder.messageModule, getRetrofitProvider);

    this.provideDataRepositoryProvider =
        BaseModule_ProvideDataRepositoryFactory.create(
            builder.messageModule, provideApiServiceProvider);

    // The presenter takes both repositories, one over UCenterApiService and one over ApiService.
    this.provideMessagePresenterProvider =
        MessageModule_ProvideMessagePresenterFactory.create(
            builder.messageModule, provideUserRepositoryProvider, provideDataRepositoryProvider);

    this.baseMessageActivityMembersInjector =
        BaseMessageActivity_MembersInjector.create(provideMessagePresenterProvider);
  }

  @Override
  public void inject(BaseMessageActivity activity) {
    // Must be called before the activity uses its injected presenter.
    baseMessageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageModule messageModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MessageComponent build() {
      // A missing input fails here rather than later, at the first get; the setters below already
      // reject null.
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
