/*
 * Adapts AppModule.providesGithubRepository to Dagger's Factory, pulling its MainAPIInterface
 * argument from another provider on each request.
 */
package com.velvelio.carfriend.mvvm.dagger;

import com.velvelio.carfriend.mvvm.network.MainAPIInterface;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidesGithubRepositoryFactory implements Factory<MainRepository> {
  public final AppModule module;

  /**
   * Supplies the API argument; the scoping of this provider decides whether repositories share one
   * API instance.
   */
  public final Provider<MainAPIInterface> mainAPIProvider;

  public AppModule_ProvidesGithubRepositoryFactory(AppModule module,
      Provider<MainAPIInterface> mainAPIProvider) {
    this.module = module;
    this.mainAPIProvider = mainAPIProvider;
  }

  @Override
  public MainRepository get() {
    // The API is fetched first, then the module builds a new RepoRepositoryNetwork around it on
    // every get().
    return proxyProvidesGithubRepository(module, mainAPIProvider.get());
  }

  public static AppModule_ProvidesGithubRepositoryFactory create(AppModule module,
      Provider<MainAPIInterface> mainAPIProvider) {
    return new AppModule_ProvidesGithubRepositoryFactory(module, mainAPIProvider);
  }

  public static MainRepository proxyProvidesGithubRepository(AppModule instance,
      MainAPIInterface mainAPI) {
    // Only the repository is null-checked; the API argument is passed through as received.
    return Preconditions.checkNotNull(instance.providesGithubRepository(mainAPI), "Cannot return null from a non-@Nullable @Provides method");
  }
}
