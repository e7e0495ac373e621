/*
 * Dagger Factory for WindowViewManager. On each get() it resolves a Context, a WindowManager and a
 * MiscNotificationFactory and passes them to HelperModule.windowViewManager, which picks the
 * Marshmallow subclass or the base manager by platform version.
 */
package com.tools.screenshot.helpers;

import android.content.Context;
import android.view.WindowManager;

import com.tools.screenshot.ui.notifications.MiscNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_WindowViewManagerFactory
    implements Factory<WindowViewManager> {
  private final HelperModule module;
  private final Provider<Context> contextProvider;
  private final Provider<WindowManager> windowManagerProvider;
  private final Provider<MiscNotificationFactory> notificationFactoryProvider;

  public HelperModule_WindowViewManagerFactory(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<MiscNotificationFactory> notificationFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  @Override
  public WindowViewManager get() {
    // The context is resolved even on older versions, where the module does not pass it to the
    // base manager. A null result is rejected by checkNotNull.
    return Preconditions.checkNotNull(
        HelperModule.windowViewManager(
            contextProvider.get(), windowManagerProvider.get(), notificationFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WindowViewManager> create(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<MiscNotificationFactory> notificationFactoryProvider) {
    return new HelperModule_WindowViewManagerFactory(
        module, contextProvider, windowManagerProvider, notificationFactoryProvider);
  }

  /**
   * Calls the module method directly with resolved values, so the version choice still happens
   * inside it.
   */
  public static WindowViewManager proxyWindowViewManager(
      HelperModule instance,
      Context context,
      WindowManager windowManager,
      MiscNotificationFactory notificationFactory) {
    return HelperModule.windowViewManager(context, windowManager, notificationFactory);
  }
}
