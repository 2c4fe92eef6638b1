/*
 * Implements Dagger's MembersInjector for AddAddressViewModel. It keeps one Provider for each of
 * the two @Inject fields, and injectMembers pulls a value from each and assigns it directly to the
 * matching public field. The static inject methods assign a single field, so a component can call
 * them without an injector instance.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressViewModel_MembersInjector
    implements MembersInjector<AddAddressViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public AddAddressViewModel_MembersInjector(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<AddAddressViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new AddAddressViewModel_MembersInjector(
        repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(AddAddressViewModel instance) {
    // MainRepository is set first, then RepoRepositoryNetwork. Each Provider.get() call returns
    // whatever instance the component binds for that type.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(
      AddAddressViewModel instance, MainRepository repoRepository) {
    // A plain field write, which works only because repoRepository is public in
    // AddAddressViewModel.
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(
      AddAddressViewModel instance, RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
