/*
 * Fills the two injected fields of PrintVioViewModel from Dagger providers, so the view model can
 * be injected after it has been constructed. The component builds this injector through create,
 * keeping both providers. Each injectMembers call then asks both providers for a value and hands
 * each value to a static setter, which writes it straight into the view model's public field.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintVioViewModel_MembersInjector implements MembersInjector<PrintVioViewModel> {
    public final Provider<MainRepository> repoRepositoryProvider;

    public final Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider;

    public PrintVioViewModel_MembersInjector(Provider<MainRepository> repoRepositoryProvider,
                                             Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
        this.repoRepositoryProvider = repoRepositoryProvider;
        this.repoRepositoryNetworkProvider = repoRepositoryNetworkProvider;
    }

    public static MembersInjector<PrintVioViewModel> create(
            Provider<MainRepository> repoRepositoryProvider,
            Provider<RepoRepositoryNetwork> repoRepositoryNetworkProvider) {
        return new PrintVioViewModel_MembersInjector(
                repoRepositoryProvider, repoRepositoryNetworkProvider);
    }

    @Override
    public void injectMembers(PrintVioViewModel instance) {
        // The repository is set first, then the network object. get runs on every injection, so
        // whether two view models share one instance depends on how the providers are scoped.
        injectRepoRepository(instance, repoRepositoryProvider.get());
        injectRepoRepositoryNetwork(instance, repoRepositoryNetworkProvider.get());
    }

    public static void injectRepoRepository(
            PrintVioViewModel instance, MainRepository repoRepository) {
        instance.repoRepository = repoRepository;
    }

    public static void injectRepoRepositoryNetwork(
            PrintVioViewModel instance, RepoRepositoryNetwork repoRepositoryNetwork) {
        instance.repoRepositoryNetwork = repoRepositoryNetwork;
    }
}
