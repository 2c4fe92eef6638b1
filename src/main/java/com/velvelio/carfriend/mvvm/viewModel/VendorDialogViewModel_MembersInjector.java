/*
 * Implements Dagger's MembersInjector for VendorDialogViewModel by keeping one Provider for each
 * of its two @Inject fields. Creating the injector, by constructor or through create, only stores
 * the providers. injectMembers then fetches a value from each and assigns the MainRepository field
 * before the RepoRepositoryNetwork field. The two static inject methods write a single public
 * field, so callers can set one dependency without touching the other.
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
public final class VendorDialogViewModel_MembersInjector implements MembersInjector<VendorDialogViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public VendorDialogViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<VendorDialogViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new VendorDialogViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(VendorDialogViewModel instance) {
    // Each injection calls get() again, so one instance per view model or one shared instance
    // depends on the provider's scope.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(VendorDialogViewModel instance,
      MainRepository repoRepository) {
    // The assignment relies on the field being public or package-visible, since the injector sits
    // in the same package.
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(VendorDialogViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
