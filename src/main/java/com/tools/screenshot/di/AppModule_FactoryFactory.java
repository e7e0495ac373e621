/*
 * Supplies a SafeMediaMetadataRetriever.Factory by calling the instance method
 * provideSafeMediaMetadataRetrieverFactory on the held AppModule, so whatever state that module
 * carries is used on every get().
 */
package com.tools.screenshot.di;

import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_FactoryFactory implements Factory<SafeMediaMetadataRetriever.Factory> {
  private final AppModule module;

  public AppModule_FactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final SafeMediaMetadataRetriever.Factory get() {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSafeMediaMetadataRetrieverFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafeMediaMetadataRetriever.Factory> create(AppModule module) {
    return new AppModule_FactoryFactory(module);
  }

  /** Proxies {@link AppModule#provideSafeMediaMetadataRetrieverFactory()}. */
  public static SafeMediaMetadataRetriever.Factory proxyFactory(AppModule instance) {
    // Makes the same module call directly, without the null check.
    return instance.provideSafeMediaMetadataRetrieverFactory();
  }
}
