/*
 * Supplies the Context that AppModule provides to the injection graph, either through a Factory
 * instance whose get() checks for null, or through the static proxyContext call, which skips that
 * check.
 */
package com.tools.screenshot.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * The application context the module keeps. Null throws NullPointerException.
   */
  @Override
  public final Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ContextFactory(module);
  }

  /**
   * Unlike get(), returns whatever provideContext gives, including null.
   */
  public static Context proxyContext(AppModule instance) {
    return instance.provideContext();
  }
}
