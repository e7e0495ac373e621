/*
 * Supplies a MediaProjectionManager from a provided Context via the static
 * AppModule.provideMediaProjectionManager. It is the only factory here whose get() carries
 * @Nullable and performs no null check.
 */
package com.tools.screenshot.di;

import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_MediaProjectionManagerFactory implements Factory<MediaProjectionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_MediaProjectionManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public final MediaProjectionManager get() {
    // Returns the module result unchecked, so injection sites must accept null.
    return AppModule.provideMediaProjectionManager(contextProvider.get());
  }

  public static Factory<MediaProjectionManager> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_MediaProjectionManagerFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideMediaProjectionManager(Context)}. */
  @Nullable
  public static MediaProjectionManager proxyMediaProjectionManager(AppModule instance, Context context) {
    // Same nullable contract as get().
    return AppModule.provideMediaProjectionManager(context);
  }
}
