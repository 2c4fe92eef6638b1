/*
 * Sets the repository and network fields of a StoreFavViewModel from two Dagger providers. Both
 * providers are captured when the injector is built. injectMembers reads a value from each and
 * applies it through the static setters, repository first. Because the static setters are plain
 * assignments, they can also place a chosen value directly.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFavViewModel_MembersInjector implements MembersInjector<StoreFavViewModel> {
    public final Provider<MainRepository> repoRepositoryProvider;

    public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

    public StoreFavViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
                                  Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
        this.repoRepositoryProvider = repoRepositoryProvider;
        this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
    }

    public static MembersInjector<StoreFavViewModel> create(
            Provider<MainRepository> repoRepositoryProvider,
            Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new StoreFavViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

    public static void injectRepoRepository(StoreFavViewModel instance,
            MainRepository repoRepository) {
        instance.repoRepository = repoRepository;
  }

    public static void injectRepoRepositoryNetwork(StoreFavViewModel instance,
            RepoRepositoryNetwork repoRepositoryNetwork) {
        instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }

  @Override
    public void injectMembers(StoreFavViewModel instance) {
        // Each get() happens per injected instance. The provider's scope decides whether the same
        // MainRepository object is reused.
        injectRepoRepository(instance, repoRepositoryProvider.get());
        injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
    }
}
