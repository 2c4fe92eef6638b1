/*
 * Sets ReminderFragViewModel's two injected fields from Dagger providers after construction.
 * create only stores the providers. injectMembers asks each provider for one value and passes it
 * to a static setter that writes the public field directly.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderFragViewModel_MembersInjector
    implements MembersInjector<ReminderFragViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public ReminderFragViewModel_MembersInjector(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<ReminderFragViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new ReminderFragViewModel_MembersInjector(
        repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(ReminderFragViewModel instance) {
    // Providers are queried on every call, so whether instances are shared depends on their scope.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(
      ReminderFragViewModel instance, MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(
      ReminderFragViewModel instance, RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
