/*
 * Implements Dagger's MembersInjector for VideoPlayerViewModel by mapping each of its two @Inject
 * fields to a Provider. The constructor and create only keep the providers. injectMembers asks
 * each provider for a value at that moment and assigns the MainRepository field first, then the
 * RepoRepositoryNetwork field. The static inject methods each write one public field and can be
 * used on their own.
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
public final class VideoPlayerViewModel_MembersInjector implements MembersInjector<VideoPlayerViewModel> {
  public final Provider<MainRepository> repoRepositoryProvider;

  public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

  public VideoPlayerViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    this.repoRepositoryProvider = repoRepositoryProvider;
    this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
  }

  public static MembersInjector<VideoPlayerViewModel> create(
      Provider<MainRepository> repoRepositoryProvider,
      Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
    return new VideoPlayerViewModel_MembersInjector(repoRepositoryProvider, repoRepositoryNetworkProvider);
  }

  @Override
  public void injectMembers(VideoPlayerViewModel instance) {
    // A new get() per injection means sharing between view models depends on the provider's scope.
    injectRepoRepository(instance, repoRepositoryProvider.get());
    injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
  }

  public static void injectRepoRepository(VideoPlayerViewModel instance,
      MainRepository repoRepository) {
    // This direct field write needs the view model's field to stay accessible from this package.
    instance.repoRepository = repoRepository;
  }

  public static void injectRepoRepositoryNetwork(VideoPlayerViewModel instance,
      RepoRepositoryNetwork repoRepositoryNetwork) {
    instance.repoRepositoryNetwork = repoRepositoryNetwork;
  }
}
