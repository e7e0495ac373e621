/*
 * Supplies a MediaStoreDao from the module's no-argument instance method, rejecting null.
 * AppModule_IntentParserFactory consumes this type through a provider.
 */
package com.tools.screenshot.di;

import ab.utils.mediastore.MediaStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_MediaStoreDaoFactory implements Factory<MediaStoreDao> {
  private final AppModule module;

  public AppModule_MediaStoreDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final MediaStoreDao get() {
    // A null result throws with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideMediaStoreDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaStoreDao> create(AppModule module) {
    return new AppModule_MediaStoreDaoFactory(module);
  }

  /** Proxies {@link AppModule#provideMediaStoreDao()}. */
  public static MediaStoreDao proxyMediaStoreDao(AppModule instance) {
    return instance.provideMediaStoreDao();
  }
}
