/*
 * Connects DynamicFragViewModel to its two repositories. injectMembers reads a value from each
 * stored provider and passes it to that field's static setter, which writes it straight into the
 * public field. create and the constructor only store the providers and do no lookup, so any
 * provider failure surfaces at injection time.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFragViewModel_MembersInjector implements MembersInjector<DynamicFragViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public DynamicFragViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<DynamicFragViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new DynamicFragViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(DynamicFragViewModel instance) {
    // Each call makes a new get(), so the view model receives whatever the provider yields at that
    // moment; this injector caches nothing.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(DynamicFragViewModel instance,
      MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(DynamicFragViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
