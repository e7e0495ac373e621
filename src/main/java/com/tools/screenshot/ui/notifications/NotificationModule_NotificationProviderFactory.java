/*
 * Supplies MiscNotificationFactory by resolving a Context and a PendingIntentFactory and passing
 * them to NotificationModule.notificationProvider. That constructor swaps the context for its
 * application context.
 */
package com.tools.screenshot.ui.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationProviderFactory
implements Factory<MiscNotificationFactory> {
  private final NotificationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PendingIntentFactory> pendingIntentProvider;

  public NotificationModule_NotificationProviderFactory(NotificationModule module, Provider<Context> contextProvider, Provider<PendingIntentFactory> pendingIntentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pendingIntentProvider = pendingIntentProvider;
  }

  /**
   * Both providers are read on each call; a null result is rejected with NullPointerException.
   */
  @Override
  public MiscNotificationFactory get() {
    return Preconditions.checkNotNull(
        NotificationModule.notificationProvider(contextProvider.get(), pendingIntentProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the two providers without reading them.
   */
  public static Factory<MiscNotificationFactory> create(NotificationModule module, Provider<Context> contextProvider, Provider<PendingIntentFactory> pendingIntentProvider) {
    return new NotificationModule_NotificationProviderFactory(module, contextProvider, pendingIntentProvider);
  }

  /**
   * pendingIntentProvider arrives as Object and is cast, so any value that is not a
   * PendingIntentFactory throws ClassCastException. This path also skips the null check.
   */
  public static MiscNotificationFactory proxyNotificationProvider(NotificationModule instance, Context context, Object pendingIntentProvider) {
    return NotificationModule.notificationProvider(context, (PendingIntentFactory) pendingIntentProvider);
  }
}
