/*
 * Base Dagger module whose two providers chain Retrofit into a UCenterApiService and that service
 * into a UserRepository; the screen modules inherit both.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.data.UCenterApiService;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class UserModule {
    @Provides
    protected UCenterApiService provideUCenterService(Retrofit retrofit) {
        return retrofit.create(UCenterApiService.class);
    }

    @Provides
    protected UserRepository provideUserRepository(UCenterApiService apiService) {
        // Each call wraps the given service in a new repository.
        return new UserRepository(apiService);
    }
}
