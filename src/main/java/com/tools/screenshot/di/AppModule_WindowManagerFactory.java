/*
 * Supplies a WindowManager from the module's instance method provideWindowManager, throwing if it
 * returns null.
 */
package com.tools.screenshot.di;

import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_WindowManagerFactory implements Factory<WindowManager> {
  private final AppModule module;

  public AppModule_WindowManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final WindowManager get() {
    return Preconditions.checkNotNull(
        module.provideWindowManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WindowManager> create(AppModule module) {
    return new AppModule_WindowManagerFactory(module);
  }

  /** Proxies {@link AppModule#provideWindowManager()}. */
  public static WindowManager proxyWindowManager(AppModule instance) {
    // Calls the module directly without the null check.
    return instance.provideWindowManager();
  }
}
