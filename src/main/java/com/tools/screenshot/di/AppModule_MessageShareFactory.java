/*
 * Binds a plain String to the share text returned by the module's provideShareText method. A null
 * result throws with this message.
 */
package com.tools.screenshot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_MessageShareFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_MessageShareFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return Preconditions.checkNotNull(
        module.provideShareText(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new AppModule_MessageShareFactory(module);
  }

  /** Proxies {@link AppModule#provideShareText()}. */
  public static String proxyMessageShare(AppModule instance) {
    // Returns the module value without the null check.
    return instance.provideShareText();
  }
}
