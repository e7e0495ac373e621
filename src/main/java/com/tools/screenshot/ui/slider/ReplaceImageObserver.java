package com.tools.screenshot.ui.slider;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.Image;

/**
 * On true, replaces the rename's source image with its destination in the slider. False or null
 * leaves the slider unchanged.
 */
final class ReplaceImageObserver implements Observer<Boolean> {
  private final ImageSliderActivity activity;

  ReplaceImageObserver(ImageSliderActivity activity) {this.activity = activity;}

  @Override
  public void onChanged(@Nullable Boolean replace) {
    final Image source = activity.renameViewModel.getSource();
    final Image destination = activity.renameViewModel.getDestination();
    assert source != null;
    assert destination != null;
    if (replace != null && replace) activity.adapter.replace(new Image(source), new Image(destination));
  }
}
