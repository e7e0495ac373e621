/*
 * Supplies the app.doodle.common IntentFactory, which is a different type from the ab.utils
 * IntentFactory that AppModule_IntentProviderFactory binds. A Context is fetched from the provider
 * on every get() and handed to the static AppModule.provideIntentFactory. A null result is
 * rejected.
 */
package com.tools.screenshot.di;

import android.content.Context;

import app.doodle.common.intent.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_IntentFactoryFactory implements Factory<IntentFactory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_IntentFactoryFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final IntentFactory get() {
    // Resolves the Context lazily here rather than at construction, so each call sees what the
    // provider currently yields.
    return Preconditions.checkNotNull(
        AppModule.provideIntentFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentFactory> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_IntentFactoryFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideIntentFactory(Context)}. */
  public static IntentFactory proxyIntentFactory(AppModule instance, Context context) {
    return AppModule.provideIntentFactory(context);
  }
}
