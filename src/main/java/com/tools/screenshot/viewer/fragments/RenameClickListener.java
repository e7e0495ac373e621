/*
 * Click listener that asks the videos fragment's presenter to rename the original video to the
 * replacement. Both videos are captured when the listener is built, so every click renames the
 * same pair.
 */
package com.tools.screenshot.viewer.fragments;

import android.view.View;

import com.tools.screenshot.domainmodel.Video;

final class RenameClickListener implements View.OnClickListener {
  private final VideosFragment fragment;
  private final Video original;
  private final Video replacement;

  @Override
  public void onClick(View view) {
    fragment.presenter.rename(original, replacement);
  }

  RenameClickListener(VideosFragment fragment, Video original, Video replacement) {
    super();
    this.fragment = fragment;
    this.original = original;
    this.replacement = replacement;
  }
}
