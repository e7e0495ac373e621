package com.tools.screenshot.editing.video;

import com.tools.screenshot.domainmodel.Video;

/**
 * The trim screen, as its presenter and load continuation drive it.
 */
public interface TrimVideoActivityView {
  void setupView(Video video, int startPosition, int stopPosition);

  void showVideoNotFoundMessage();

  void showStartCantBeLessThanStop();
}
