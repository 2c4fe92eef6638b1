/*
 * Sets PushNotifViewModel's two public injected fields from Dagger providers on request. The
 * instance built by create only stores the providers. Each injectMembers call fetches one value
 * from each provider and routes it through a static setter, which assigns the matching field
 * directly.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotifViewModel_MembersInjector
    implements MembersInjector<PushNotifViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public PushNotifViewModel_MembersInjector(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<PushNotifViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new PushNotifViewModel_MembersInjector(
        repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(PushNotifViewModel instance) {
    // get runs per injection, so whether two view models share a repository depends on the
    // providers' scope, not on this class.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(
      PushNotifViewModel instance, MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(
      PushNotifViewModel instance, RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
