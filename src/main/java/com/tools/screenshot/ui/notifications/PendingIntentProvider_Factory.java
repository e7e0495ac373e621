/*
 * Creates PendingIntentFactory objects by resolving a Context, the navigation IntentFactory and a
 * ToggleScreenshotIntentFactory, then calling the constructor directly. No scope is applied here,
 * so every get() returns a new PendingIntentFactory. The notification factories that depend on it
 * are singletons and keep whichever instance they received.
 */
package com.tools.screenshot.ui.notifications;

import android.content.Context;

import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.widget.ToggleScreenshotIntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingIntentProvider_Factory
implements Factory<PendingIntentFactory> {
  private final Provider<Context> contextProvider;
  /**
   * This IntentFactory comes from the app's navigation package, not the ab.utils.intents one used
   * by the dialog builders.
   */
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<ToggleScreenshotIntentFactory> toggleScreenshotIntentFactoryProvider;

  public PendingIntentProvider_Factory(Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider, Provider<ToggleScreenshotIntentFactory> toggleScreenshotIntentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.toggleScreenshotIntentFactoryProvider = toggleScreenshotIntentFactoryProvider;
  }

  /**
   * No null check is needed because a constructor call cannot return null.
   */
  @Override
  public PendingIntentFactory get() {
    return new PendingIntentFactory(contextProvider.get(), intentFactoryProvider.get(), toggleScreenshotIntentFactoryProvider.get());
  }

  public static Factory<PendingIntentFactory> create(Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider, Provider<ToggleScreenshotIntentFactory> toggleScreenshotIntentFactoryProvider) {
    return new PendingIntentProvider_Factory(contextProvider, intentFactoryProvider, toggleScreenshotIntentFactoryProvider);
  }

  public static PendingIntentFactory newPendingIntentProvider(Context context, IntentFactory intentFactory, ToggleScreenshotIntentFactory toggleScreenshotIntentFactory) {
    return new PendingIntentFactory(context, intentFactory, toggleScreenshotIntentFactory);
  }
}
