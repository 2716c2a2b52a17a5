/*
 * The Builder takes the ApplicationModule, and build checks that it was given. initialize wraps
 * the module's Retrofit factory once, so every getRetrofit returns the same instance, built on the
 * first call.
 */
package app.dagger.component;

import app.dagger.module.ApplicationModule;
import app.dagger.module.ApplicationModule_ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Built by Dagger from ApplicationComponent; the singleton Retrofit is held by DoubleCheck.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck calls the factory on the first get and returns that one Retrofit from then on;
    // without it each call would build a new one.
    this.provideRetrofitProvider =
        DoubleCheck.provider(ApplicationModule_ProvideRetrofitFactory.create(builder.applicationModule));
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // build fails fast when applicationModule was never called; null can't get here because the
      // setter rejects it with checkNotNull.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
