/*
 * Assigns an InsuranceViewModel's two public repository fields from Dagger providers captured at
 * construction. injectMembers calls get on the repository provider and then on the network
 * provider, and passes each value to a static setter that writes the field directly. The static
 * setters do not need an injector, so a single field can be set alone.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceViewModel_MembersInjector implements MembersInjector<InsuranceViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public InsuranceViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<InsuranceViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new InsuranceViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(InsuranceViewModel instance) {
    // Both providers are asked again on every call, so injecting the same view model twice
    // overwrites both fields.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(InsuranceViewModel instance,
      MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  /**
   * A null instance throws NullPointerException on the field write.
   */
  public static void injectRepoRepositoryNetwork(InsuranceViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
