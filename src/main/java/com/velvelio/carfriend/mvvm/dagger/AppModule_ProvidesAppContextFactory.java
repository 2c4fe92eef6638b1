/*
 * Adapts AppModule.providesAppContext to Dagger's Factory, so a Context request yields the
 * Application the module was built with.
 */
package com.velvelio.carfriend.mvvm.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppModule_ProvidesAppContextFactory implements Factory<Context> {
  public final AppModule module;

  public AppModule_ProvidesAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvidesAppContext(module);
  }

  public static AppModule_ProvidesAppContextFactory create(AppModule module) {
    return new AppModule_ProvidesAppContextFactory(module);
  }

  public static Context proxyProvidesAppContext(AppModule instance) {
    // checkNotNull throws NullPointerException with this message if the module holds a null
    // application.
    return Preconditions.checkNotNull(instance.providesAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
