/*
 * Dagger factory for the password recovery presenter: get() asks userRepositoryProvider for a
 * repository and passes it to FindPasswordModule.provideLoginPresenter, which returns a new
 * FindPasswordPresenter bound to the module's stored view.
 */
package com.evbevio.yundanche.ucenter.dagger.module;

import com.evbevio.yundanche.ucenter.contract.FindPasswordContract;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPasswordModule_ProvideLoginPresenterFactory implements Factory<FindPasswordContract.IFindPasswordPresenter> {
    private final FindPasswordModule module;

    private final Provider<UserRepository> userRepositoryProvider;

    public FindPasswordModule_ProvideLoginPresenterFactory(
            FindPasswordModule module, Provider<UserRepository> userRepositoryProvider) {
        // These null checks apply only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public FindPasswordContract.IFindPasswordPresenter get() {
        // No caching here; any sharing of the presenter depends on how the component wraps this
        // factory, and a null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideLoginPresenter(userRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindPasswordContract.IFindPasswordPresenter> create(
            FindPasswordModule module, Provider<UserRepository> userRepositoryProvider) {
        return new FindPasswordModule_ProvideLoginPresenterFactory(module, userRepositoryProvider);
    }
}
