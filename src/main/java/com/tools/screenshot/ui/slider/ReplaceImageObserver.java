package com.tools.screenshot.ui.slider;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.Image;

/**
 * On true, replaces the navigator's source image with its destination in the slider. False or null
 * leaves the slider unchanged.
 */
final class ReplaceImageObserver implements Observer<Boolean> {
  private final ImageSliderActivity activity;

  ReplaceImageObserver(ImageSliderActivity activity) {this.activity = activity;}

  @Override
  public void onChanged(@Nullable Boolean replace) {
    final Image source = activity.navigator.getSource();
    final Image destination = activity.navigator.getDestination();
    assert source != null;
    assert destination != null;
    if (replace != null && replace) activity.adapter.replace(new Image(source), new Image(destination));
  }
}
