package com.tools.screenshot.viewer.fragments;

import ab.dialogs.TextEnteredListener;

import com.tools.screenshot.domainmodel.Video;

import java.io.File;

/**
 * Takes the name entered in the rename dialog: the video is renamed in its folder, keeping its
 * extension. The unchanged name renames nothing.
 */
final class RenameTextListener implements TextEnteredListener {
  private final VideosFragmentPresenter presenter;
  private final String target;
  private final Video video;

  RenameTextListener(VideosFragmentPresenter presenter, String target, Video video) {
    this.presenter = presenter;
    this.target = target;
    this.video = video;
  }

  @Override
  public void onTextEntered(String text) {
    if (target.equals(text)) {
      return;
    }
    File file = video.getFile();
    String extension = file.getName().substring(target.length());
    presenter.rename(video, new Video(new File(file.getParentFile(), text + extension)));
  }
}
