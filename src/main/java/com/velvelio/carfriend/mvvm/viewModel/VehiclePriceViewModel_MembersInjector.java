/*
 * Implements Dagger's MembersInjector for VehiclePriceViewModel by pulling one value per @Inject
 * field from a matching Provider and writing it into the view model's public field. The
 * constructor and the static create method only store the two providers, and nothing is fetched
 * until injectMembers runs. injectMembers fills the MainRepository field first and the
 * RepoRepositoryNetwork field second. The static inject methods can also set a single field on
 * their own.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehiclePriceViewModel_MembersInjector implements MembersInjector<VehiclePriceViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public VehiclePriceViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<VehiclePriceViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new VehiclePriceViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(VehiclePriceViewModel instance) {
    // get() is called on every injection, so whether two view models share a repository depends on
    // the provider's scope.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(VehiclePriceViewModel instance,
      MainRepository repoRepository) {
    // The assignment reaches the field directly, so it only compiles while that field stays
    // non-private.
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(VehiclePriceViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
