/*
 * Injects ProfileViewModel's repository and network fields from two Dagger providers after the
 * view model exists. create only wraps the providers, and no value is fetched until injectMembers
 * runs. That method pulls one value from each provider and passes it to a static setter, which
 * assigns it directly to the matching public field.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
    public final Provider<MainRepository> repoRepositoryProvider;

    public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

    public ProfileViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
                                            Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
        this.repoRepositoryProvider = repoRepositoryProvider;
        this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
    }

    public static MembersInjector<ProfileViewModel> create(
            Provider<MainRepository> repoRepositoryProvider,
            Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
        return new ProfileViewModel_MembersInjector(
                repoRepositoryProvider, repoRepositoryNetworkProvider);
    }

    @Override
    public void injectMembers(ProfileViewModel instance) {
        // Both providers are called again on every injection, so repeated injections get fresh or
        // shared instances depending on the providers' scope.
        injectRepoRepository(instance, repoRepositoryProvider.get());
        injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
    }

    public static void injectRepoRepository(
            ProfileViewModel instance, MainRepository repoRepository) {
        instance.repoRepository = repoRepository;
    }

    public static void injectRepoRepositoryNetwork(
            ProfileViewModel instance, RepoRepositoryNetwork repoRepositoryNetwork) {
        instance.repoRepositoryNetwork = repoRepositoryNetwork;
    }
}
