package com.tools.screenshot.domainmodel;

import android.content.Context;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the MediaScanner from a Context and the ScreenshotManager, each taken from its own
 * provider, via DomainModelModule.mediaScanner.
 */
public final class DomainModelModule_MediaScannerFactory implements Factory<MediaScanner> {
  private final DomainModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ScreenshotManager> screenshotManagerProvider;

  /**
   * Keeps the providers unresolved until get() runs.
   */
  public DomainModelModule_MediaScannerFactory(DomainModelModule module,
      Provider<Context> contextProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  /**
   * The Context is fetched before the ScreenshotManager. The scanner turns the Context into the
   * application context itself, so any Context the provider yields works. A null result throws
   * NullPointerException.
   */
  @Override
  public MediaScanner get() {
    return Preconditions.checkNotNull(
        module.mediaScanner(contextProvider.get(), screenshotManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaScanner> create(DomainModelModule module,
      Provider<Context> contextProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    return new DomainModelModule_MediaScannerFactory(module, contextProvider, screenshotManagerProvider);
  }
}
