/*
 * Supplies the ab.utils.intents IntentFactory through the module's provideAbIntentFactory instance
 * method, throwing if it returns null. It takes no other dependencies.
 */
package com.tools.screenshot.di;

import ab.utils.intents.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_IntentProviderFactory implements Factory<IntentFactory> {
  private final AppModule module;

  public AppModule_IntentProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final IntentFactory get() {
    return Preconditions.checkNotNull(
        module.provideAbIntentFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentFactory> create(AppModule module) {
    return new AppModule_IntentProviderFactory(module);
  }

  /** Proxies {@link AppModule#provideAbIntentFactory()}. */
  public static IntentFactory proxyIntentProvider(AppModule instance) {
    // Unlike get(), this does not reject a null result.
    return instance.provideAbIntentFactory();
  }
}
