/*
 * Defers an image lookup for one URI until call() runs, reading domainModel from the given
 * MergeImagesActivityPresenter at that moment and returning the result untyped.
 */
package com.tools.screenshot.editing.video;

import android.net.Uri;

import java.util.concurrent.Callable;

final class LoadImageCallable implements Callable {
  private final MergeImagesActivityPresenter presenter;
  private final Uri uri;

  LoadImageCallable(MergeImagesActivityPresenter presenter, Uri uri) {
    this.presenter = presenter;
    this.uri = uri;
  }

  @Override
  public Object call() {
    return presenter.domainModel.getImage(uri);
  }
}
