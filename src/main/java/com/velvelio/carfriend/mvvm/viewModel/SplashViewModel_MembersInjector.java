/*
 * Wires a SplashViewModel's two repository fields from Dagger providers. The instance keeps one
 * provider per dependency. injectMembers calls get() on each and forwards the results to
 * injectRepoRepository and then injectRepoRepositoryNetwork. Those static methods only assign the
 * public fields, so they work with any ready value as well.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
    public final Provider<MainRepository> repoRepositoryProvider;

    public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

    public SplashViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
                                Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
        this.repoRepositoryProvider = repoRepositoryProvider;
        this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
    }

    public static MembersInjector<SplashViewModel> create(
            Provider<MainRepository> repoRepositoryProvider,
            Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new SplashViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

    public static void injectRepoRepository(SplashViewModel instance,
            MainRepository repoRepository) {
        instance.repoRepository = repoRepository;
  }

    public static void injectRepoRepositoryNetwork(SplashViewModel instance,
            RepoRepositoryNetwork repoRepositoryNetwork) {
        instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }

  @Override
    public void injectMembers(SplashViewModel instance) {
        // Providers are consulted on every injectMembers call. Injecting two SplashViewModels asks
        // each provider twice.
        injectRepoRepository(instance, repoRepositoryProvider.get());
        injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
    }
}
