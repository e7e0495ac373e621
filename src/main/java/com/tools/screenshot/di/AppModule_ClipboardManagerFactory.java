/*
 * Supplies a ClipboardManager to the Dagger graph. Each get() call takes a Context from the
 * injected provider and passes it to the static AppModule.provideClipboardManager. The held module
 * is not needed to reach that static method.
 */
package com.tools.screenshot.di;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ClipboardManagerFactory implements Factory<ClipboardManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ClipboardManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final ClipboardManager get() {
    // A null from the module method fails here with this message instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(
        AppModule.provideClipboardManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClipboardManager> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ClipboardManagerFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideClipboardManager(Context)}. */
  public static ClipboardManager proxyClipboardManager(AppModule instance, Context context) {
    // Same call as get(), but with a caller-supplied Context and no null check.
    return AppModule.provideClipboardManager(context);
  }
}
