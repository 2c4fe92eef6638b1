/*
 * Dagger member injector for BuyBasketViewModel: it holds a provider for MainRepository and one
 * for RepoRepositoryNetwork, and injectMembers pulls one value from each and stores it in the view
 * model's public fields through the two static setters.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyBasketViewModel_MembersInjector implements MembersInjector<BuyBasketViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public BuyBasketViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<BuyBasketViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new BuyBasketViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(BuyBasketViewModel instance) {
    // The repository provider is asked first, then the network one; this order only shows if a
    // provider has side effects.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(BuyBasketViewModel instance,
      MainRepository repoRepository) {
    // Callable without an injector, for code that already holds a MainRepository; it overwrites
    // any value already in the field.
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(BuyBasketViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
