/*
 * Supplies the main ApiService and a DataRepository wrapped around it. Through UserModule it also
 * inherits the user-centre bindings, so subclasses such as HelpModule provide both sets.
 */
package com.evbevio.yundanche.main.dagger.module;

import com.evbevio.yundanche.main.data.ApiService;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.ucenter.dagger.module.UserModule;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class BaseModule extends UserModule {
    @Provides
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    DataRepository provideDataRepository(ApiService apiService) {
        return new DataRepository(apiService);
    }
}
