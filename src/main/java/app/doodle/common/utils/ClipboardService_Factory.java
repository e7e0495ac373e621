/*
 * Builds ClipboardService instances for dependency injection, either through an instance that
 * holds a clipboard-manager provider or through static methods that take the provider or the
 * manager directly.
 */
package app.doodle.common.utils;

import android.content.ClipboardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new service around the provided clipboard manager on every call.
 */
public final class ClipboardService_Factory implements Factory<ClipboardService> {
  private final Provider<ClipboardManager> clipboardManagerProvider;

  public ClipboardService_Factory(Provider<ClipboardManager> clipboardManagerProvider) {
    this.clipboardManagerProvider = clipboardManagerProvider;
  }

  @Override
  public ClipboardService get() {
    // The provider is asked again on each call, so each service wraps whatever manager the
    // provider returns at that moment.
    return new ClipboardService(clipboardManagerProvider.get());
  }

  public static Factory<ClipboardService> create(Provider<ClipboardManager> clipboardManagerProvider) {
    return new ClipboardService_Factory(clipboardManagerProvider);
  }

  /**
   * Skips the provider, for callers that already hold a manager.
   */
  public static ClipboardService newClipboardService(ClipboardManager clipboardManager) {
    return new ClipboardService(clipboardManager);
  }
}
