package app.dagger.component;

import javax.inject.Singleton;

import app.dagger.module.ApplicationModule;

import dagger.Component;

import retrofit2.Retrofit;

/**
 * Application-wide component; the feature components take their Retrofit from it.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    Retrofit getRetrofit();
}
