/*
 * Adapts AppModule.providesApi to Dagger's Factory and rejects a null result with a
 * NullPointerException.
 */
package com.velvelio.carfriend.mvvm.dagger;

import com.velvelio.carfriend.mvvm.network.MainAPIInterface;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppModule_ProvidesApiFactory implements Factory<MainAPIInterface> {
  public final AppModule module;

  public AppModule_ProvidesApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MainAPIInterface get() {
    // Each call reaches providesApi, which builds the HTTP client and Retrofit only the first time
    // and afterwards creates a new API proxy from the stored Retrofit.
    return proxyProvidesApi(module);
  }

  public static AppModule_ProvidesApiFactory create(AppModule module) {
    return new AppModule_ProvidesApiFactory(module);
  }

  public static MainAPIInterface proxyProvidesApi(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
