/*
 * A Dagger Factory for IntentFactory. On each get() it takes a Context, ScreenshotSettings and the
 * shared ab.utils intents factory from their providers, in that order, and passes them to
 * NavigationModule.provideIntentFactory, so each call yields a new IntentFactory.
 */
package com.tools.screenshot.navigation;

import android.content.Context;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_IntentFactoryFactory implements Factory<IntentFactory> {
  private final NavigationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ScreenshotSettings> screenshotSettingsProvider;
  /**
   * Written fully qualified because this package's own IntentFactory has the same simple name.
   */
  private final Provider<ab.utils.intents.IntentFactory> intentFactoryProvider;

  public NavigationModule_IntentFactoryFactory(NavigationModule module, Provider<Context> contextProvider, Provider<ScreenshotSettings> screenshotSettingsProvider, Provider<ab.utils.intents.IntentFactory> intentFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public IntentFactory get() {
    // A null result fails at once through Preconditions.checkNotNull, with the message shown,
    // because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        NavigationModule.provideIntentFactory(contextProvider.get(), screenshotSettingsProvider.get(), intentFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentFactory> create(NavigationModule module, Provider<Context> contextProvider, Provider<ScreenshotSettings> screenshotSettingsProvider, Provider<ab.utils.intents.IntentFactory> intentFactoryProvider) {
    return new NavigationModule_IntentFactoryFactory(module, contextProvider, screenshotSettingsProvider, intentFactoryProvider);
  }

  /** Proxies {@link NavigationModule#provideIntentFactory(Context, ScreenshotSettings, ab.utils.intents.IntentFactory)}. */
  public static IntentFactory proxyIntentFactory(NavigationModule instance, Context context, ScreenshotSettings settings, ab.utils.intents.IntentFactory commonIntentsFactory) {
    return NavigationModule.provideIntentFactory(context, settings, commonIntentsFactory);
  }
}
