package app.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Builds a Retrofit on each get(); the component wraps it in DoubleCheck to keep one.
 */
public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null from provideRetrofit becomes a NullPointerException here and never enters the graph.
    return Preconditions.checkNotNull(
        module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApplicationModule module) {
    // Each create returns a fresh factory; only the DoubleCheck wrapper makes the result single.
    return new ApplicationModule_ProvideRetrofitFactory(module);
  }
}
