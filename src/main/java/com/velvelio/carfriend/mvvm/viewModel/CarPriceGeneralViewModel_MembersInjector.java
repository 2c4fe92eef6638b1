/*
 * Supplies a CarPriceGeneralViewModel with its MainRepository and RepoRepositoryNetwork. The two
 * providers given to create are kept in final fields; injectMembers reads one value from each and
 * assigns it through injectRepoRepository and injectRepoRepositoryNetwork, which other code may
 * call on its own.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarPriceGeneralViewModel_MembersInjector implements MembersInjector<CarPriceGeneralViewModel> {
  /**
   * Both provider fields are public and final, so they are fixed once the injector is built.
   */
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public CarPriceGeneralViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<CarPriceGeneralViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new CarPriceGeneralViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(CarPriceGeneralViewModel instance) {
    // The providers are queried on every call, so a second injection can swap in different objects
    // if the bindings hand out new instances.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(CarPriceGeneralViewModel instance,
      MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(CarPriceGeneralViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
