/*
 * Dagger factory that builds a new RepoRepositoryNetwork on every get(), asking its held provider
 * for a MainAPIInterface each time, so any reuse of that interface is decided by the provider.
 * Both create and the constructor only store the provider.
 */
package com.velvelio.carfriend.mvvm.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepoRepositoryNetwork_Factory implements Factory<RepoRepositoryNetwork> {
    public final Provider<MainAPIInterface> mainAPIInterfaceProvider;

    public RepoRepositoryNetwork_Factory(Provider<MainAPIInterface> provider) {
        this.mainAPIInterfaceProvider = provider;
    }

    public static RepoRepositoryNetwork_Factory create(Provider<MainAPIInterface> provider) {
        return new RepoRepositoryNetwork_Factory(provider);
    }

    @Override
    public RepoRepositoryNetwork get() {
        return new RepoRepositoryNetwork(this.mainAPIInterfaceProvider.get());
    }
}
