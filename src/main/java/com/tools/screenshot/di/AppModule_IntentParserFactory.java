/*
 * Supplies an IntentParser built from a MediaStoreDao. get() first resolves the DAO through its
 * provider, which AppModule_MediaStoreDaoFactory can back, then passes it to the module's instance
 * method provideIntentParser. A null result throws.
 */
package com.tools.screenshot.di;

import ab.utils.intents.IntentParser;
import ab.utils.mediastore.MediaStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_IntentParserFactory implements Factory<IntentParser> {
  private final AppModule module;

  private final Provider<MediaStoreDao> mediaStoreDaoProvider;

  public AppModule_IntentParserFactory(AppModule module,
      Provider<MediaStoreDao> mediaStoreDaoProvider) {
    this.module = module;
    this.mediaStoreDaoProvider = mediaStoreDaoProvider;
  }

  @Override
  public final IntentParser get() {
    // The DAO is obtained before the module method runs, so a failure in the DAO provider surfaces
    // here.
    return Preconditions.checkNotNull(
        module.provideIntentParser(mediaStoreDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentParser> create(AppModule module,
      Provider<MediaStoreDao> mediaStoreDaoProvider) {
    return new AppModule_IntentParserFactory(module, mediaStoreDaoProvider);
  }

  /** Proxies {@link AppModule#provideIntentParser(MediaStoreDao)}. */
  public static IntentParser proxyIntentParser(AppModule instance, MediaStoreDao mediaStoreDao) {
    // Skips the provider and the null check and uses the DAO the caller passes in.
    return instance.provideIntentParser(mediaStoreDao);
  }
}
