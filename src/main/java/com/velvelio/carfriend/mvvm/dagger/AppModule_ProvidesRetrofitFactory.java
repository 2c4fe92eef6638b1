/*
 * Adapts AppModule.providesRetrofit to Dagger's Factory; asking for Retrofit before the API
 * triggers the full client build.
 */
package com.velvelio.carfriend.mvvm.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Provides the Retrofit instance of AppModule, built by providesApi.
 */
public final class AppModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  public final AppModule module;

  public AppModule_ProvidesRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return proxyProvidesRetrofit(module);
  }

  public static AppModule_ProvidesRetrofitFactory create(AppModule module) {
    return new AppModule_ProvidesRetrofitFactory(module);
  }

  public static Retrofit proxyProvidesRetrofit(AppModule instance) {
    // Nothing is cached here: each call goes to the module, which returns its stored instance once
    // built; checkNotNull throws NullPointerException only if that instance is still null.
    return Preconditions.checkNotNull(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
