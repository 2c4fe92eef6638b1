/*
 * Implements Dagger's MembersInjector for WalletViewModel, with one Provider per @Inject field.
 * Building the injector stores the providers without fetching anything. injectMembers reads both
 * providers at call time and assigns the MainRepository field before the RepoRepositoryNetwork
 * field. The static inject methods each set a single public field.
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
public final class WalletViewModel_MembersInjector implements MembersInjector<WalletViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public WalletViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<WalletViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new WalletViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(WalletViewModel instance) {
    // get() runs on each injection, so whether wallets share a repository follows the provider's
    // scope.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(WalletViewModel instance, MainRepository repoRepository) {
    // The direct write needs the field to stay non-private.
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(WalletViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
