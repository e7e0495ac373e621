/*
 * Supplies BottomSheetBuilder objects by calling the static AppModule.provideBottomSheetBuilder on
 * every get(), so each request receives a new builder. create wraps a module, and the proxy makes
 * the same call without using the given instance.
 */
package com.tools.screenshot.di;

import app.doodle.common.bottomsheet.BottomSheetBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_BottomSheetBuilderFactory implements Factory<BottomSheetBuilder> {
  private final AppModule module;

  public AppModule_BottomSheetBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BottomSheetBuilder get() {
    // checkNotNull throws with this message if the provider method returns null.
    return Preconditions.checkNotNull(
        AppModule.provideBottomSheetBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetBuilder> create(AppModule module) {
    return new AppModule_BottomSheetBuilderFactory(module);
  }

  /** Proxies {@link AppModule#provideBottomSheetBuilder()}. */
  public static BottomSheetBuilder proxyBottomSheetBuilder(AppModule instance) {
    return AppModule.provideBottomSheetBuilder();
  }
}
