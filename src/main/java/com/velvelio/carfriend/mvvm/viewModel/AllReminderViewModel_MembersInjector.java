/*
 * Implements Dagger's MembersInjector for AllReminderViewModel. It holds one Provider per @Inject
 * field, and injectMembers fetches a value from each and writes it directly into the matching
 * public field. The static single-field methods let a component assign either dependency on its
 * own without creating an injector instance.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllReminderViewModel_MembersInjector implements MembersInjector<AllReminderViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public AllReminderViewModel_MembersInjector(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<AllReminderViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new AllReminderViewModel_MembersInjector(
        repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(AllReminderViewModel instance) {
    // Injects the repository first, then the network repository; each Provider.get() yields the
    // instance the component binds for that type.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(
      AllReminderViewModel instance, MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(
      AllReminderViewModel instance, RepoRepositoryNetwork repoRepositoryNetwork) {
    // Plain public field assignment with no validation of the instance or the value.
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
