/*
 * A Dagger Factory for Navigator. get() asks the providers for an IntentFactory and a
 * VideoPlayerIntentFactory and passes both to NavigationModule.provideNavigator, so each call
 * yields a new Navigator.
 */
package com.tools.screenshot.navigation;

import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_NavigatorFactory implements Factory<Navigator> {
  private final NavigationModule module;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider;

  public NavigationModule_NavigatorFactory(NavigationModule module, Provider<IntentFactory> intentFactoryProvider, Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider) {
    this.module = module;
    this.intentFactoryProvider = intentFactoryProvider;
    this.playerIntentFactoryProvider = playerIntentFactoryProvider;
  }

  @Override
  public Navigator get() {
    // A null from provideNavigator becomes an exception carrying the message shown, instead of a
    // null Navigator reaching callers.
    return Preconditions.checkNotNull(
        NavigationModule.provideNavigator(intentFactoryProvider.get(), playerIntentFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(NavigationModule module, Provider<IntentFactory> intentFactoryProvider, Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider) {
    return new NavigationModule_NavigatorFactory(module, intentFactoryProvider, playerIntentFactoryProvider);
  }

  /** Proxies {@link NavigationModule#provideNavigator(IntentFactory, VideoPlayerIntentFactory)}. */
  public static Navigator proxyNavigator(NavigationModule instance, IntentFactory intentFactory, VideoPlayerIntentFactory playerIntentFactory) {
    return NavigationModule.provideNavigator(intentFactory, playerIntentFactory);
  }
}
