/*
 * Sets the two repository fields of a GuideDetailFragViewModel from a pair of Dagger providers.
 * The providers are kept from construction. Each injectMembers call pulls a fresh get from both
 * and hands each result to its static setter, repository first and then network. Because the
 * setters are static and assign the public fields directly, other code can fill a view model
 * without an injector instance.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideDetailFragViewModel_MembersInjector implements MembersInjector<GuideDetailFragViewModel> {
  /**
   * Not null-checked here; a null provider only fails later, when injectMembers calls get on it.
   */
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public GuideDetailFragViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<GuideDetailFragViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new GuideDetailFragViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(GuideDetailFragViewModel instance) {
    // Calling this again on the same view model replaces both fields with whatever the providers
    // return at that moment.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(GuideDetailFragViewModel instance,
      MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(GuideDetailFragViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
