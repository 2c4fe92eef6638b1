/*
 * Writes both public repository fields of a KhalafiHistoryFragViewModel from Dagger providers
 * saved at construction. Each injectMembers call asks the repository provider and then the network
 * provider for an instance with get. It then passes each instance to a static setter that assigns
 * the field directly. Because those setters are static, a caller can set either field on its own
 * without building an injector.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KhalafiHistoryFragViewModel_MembersInjector implements MembersInjector<KhalafiHistoryFragViewModel> {
  /**
   * Not checked for null; the failure shows up only at injectMembers time.
   */
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public KhalafiHistoryFragViewModel_MembersInjector(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<KhalafiHistoryFragViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new KhalafiHistoryFragViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(KhalafiHistoryFragViewModel instance) {
    // Providers are queried on every call, so injecting twice overwrites both fields.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(KhalafiHistoryFragViewModel instance,
      MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(KhalafiHistoryFragViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
