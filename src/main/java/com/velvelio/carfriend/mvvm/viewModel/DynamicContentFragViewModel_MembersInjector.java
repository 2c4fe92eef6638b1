/*
 * Populates a DynamicContentFragViewModel's repository fields. The injector keeps both providers
 * from its constructor or from create. Each injectMembers call takes a value from each provider
 * and writes it through the static setters, which assign the public fields and can be called
 * independently.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicContentFragViewModel_MembersInjector implements MembersInjector<DynamicContentFragViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public DynamicContentFragViewModel_MembersInjector(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<DynamicContentFragViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new DynamicContentFragViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(DynamicContentFragViewModel instance) {
    // The order is fixed: repository first, then network. The view model's fields are only
    // complete once both lines have run, so code that reads them must wait until injectMembers
    // returns.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(DynamicContentFragViewModel instance,
      MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(DynamicContentFragViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
