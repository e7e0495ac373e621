/*
 * Supplies a SafeVibrator by reading the module's context field and passing it to
 * SafeVibratorFactory.create.
 */
package com.tools.screenshot.di;

import ab.utils.SafeVibrator;
import ab.utils.SafeVibratorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_SafeVibratorFactory implements Factory<SafeVibrator> {
  private final AppModule module;

  public AppModule_SafeVibratorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final SafeVibrator get() {
    // The module field is read at each get(), so the context in use is whatever the module holds
    // at call time. A null result throws.
    return Preconditions.checkNotNull(
        SafeVibratorFactory.create(module.context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafeVibrator> create(AppModule module) {
    return new AppModule_SafeVibratorFactory(module);
  }

  public static SafeVibrator proxySafeVibrator(AppModule instance) {
    // Same creation path without the null check.
    return SafeVibratorFactory.create(instance.context);
  }
}
