/*
 * Supplies VideoPlayerIntentFactory instances to Dagger. create returns one shared, stateless
 * factory, while get and newVideoPlayerIntentFactory each build a fresh instance through the
 * package-private injectable constructor.
 */
package com.tools.screenshot.videoplayer;

import dagger.internal.Factory;

public final class VideoPlayerIntentFactory_Factory implements Factory<VideoPlayerIntentFactory> {
  private static final VideoPlayerIntentFactory_Factory INSTANCE = new VideoPlayerIntentFactory_Factory();

  @Override
  public final VideoPlayerIntentFactory get() {
    return new VideoPlayerIntentFactory();
  }

  public static Factory<VideoPlayerIntentFactory> create() {
    return INSTANCE;
  }

  public static VideoPlayerIntentFactory newVideoPlayerIntentFactory() {
    return new VideoPlayerIntentFactory();
  }
}
