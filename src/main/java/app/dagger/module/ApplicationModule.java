/*
 * Keeps the Application only to read the server URL resource when the component first asks for
 * Retrofit.
 */
package app.dagger.module;

import android.app.Application;

import javax.inject.Singleton;

import com.evbevio.yundanche.R;

import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the one Retrofit of the app, pointed at the server_url setting.
 */
@dagger.Module
public class ApplicationModule {
    private Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit() {
        // Retrofit rejects a base URL whose path doesn't end in a slash, so server_url must end
        // with one. Gson reads the JSON bodies, and the RxJava adapter lets service methods return
        // Observables.
        return new Retrofit.Builder()
                .baseUrl(mApplication.getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
