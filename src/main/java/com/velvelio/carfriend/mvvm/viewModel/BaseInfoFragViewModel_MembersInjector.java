/*
 * Sets the repository and network fields of a BaseInfoFragViewModel from two Dagger providers.
 * create stores the providers; each injectMembers call reads both and writes them through the
 * static setters, which can also be used alone to assign one field.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInfoFragViewModel_MembersInjector implements MembersInjector<BaseInfoFragViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public BaseInfoFragViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<BaseInfoFragViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new BaseInfoFragViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(BaseInfoFragViewModel instance) {
    // Each injectMembers call asks both providers again, so injecting the same view model twice
    // replaces both fields with whatever the providers return then.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(BaseInfoFragViewModel instance,
      MainRepository repoRepository) {
    // Direct field write with no null check; a null repository is stored as is.
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(BaseInfoFragViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
