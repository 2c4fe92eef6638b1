/*
 * Injects the two repository fields of a CarPricingViewModel for Dagger: create keeps a provider
 * for each, and injectMembers takes one value from each provider and assigns it through the
 * matching static method.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarPricingViewModel_MembersInjector implements MembersInjector<CarPricingViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public CarPricingViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  /**
   * Static factory that returns a new injector each time; it performs no injection itself.
   */
  public static MembersInjector<CarPricingViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new CarPricingViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(CarPricingViewModel instance) {
    // Sets the repository first, then the network object; each call reads both providers again.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(CarPricingViewModel instance,
      MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  /**
   * Assigns without checks, so whatever the caller passes, null included, ends up in the field.
   */
  public static void injectRepoRepositoryNetwork(CarPricingViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
