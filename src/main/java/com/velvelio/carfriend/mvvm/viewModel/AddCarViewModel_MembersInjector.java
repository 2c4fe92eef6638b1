/*
 * Implements Dagger's MembersInjector for AddCarViewModel. Two Providers are captured at
 * construction, and injectMembers fetches one value from each and writes it into the ViewModel's
 * public @Inject fields. The static injectRepoRepository and injectRepoRepositoryNetwork methods
 * each set one field for a component that assigns fields directly.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCarViewModel_MembersInjector implements MembersInjector<AddCarViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public AddCarViewModel_MembersInjector(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<AddCarViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new AddCarViewModel_MembersInjector(
        repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(AddCarViewModel instance) {
    // The repository field is written before the network one. Each get() returns the instance the
    // component binds for that type.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(
      AddCarViewModel instance, MainRepository repoRepository) {
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(
      AddCarViewModel instance, RepoRepositoryNetwork repoRepositoryNetwork) {
    // Direct assignment, possible because the target field is public.
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
