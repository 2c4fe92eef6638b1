/*
 * Wires MainRepository and RepoRepositoryNetwork into a CarListViewModel. The injector keeps one
 * provider per dependency; injectMembers obtains a value from each and writes it through the
 * static setters, which are also public for direct use.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarListViewModel_MembersInjector implements MembersInjector<CarListViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  /**
   * Providers are stored as given, without null checks; a null provider fails only when
   * injectMembers calls get().
   */
  public CarListViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<CarListViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new CarListViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  /**
   * Both fields are set on each call, the repository first.
   */
  @Override
  public void injectMembers(CarListViewModel instance) {
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(CarListViewModel instance,
      MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  /**
   * Plain field assignment; calling it again replaces the previous network object.
   */
  public static void injectRepoRepositoryNetwork(CarListViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
