/*
 * Bolts continuation that gives the bitmaps from a preceding task to the presenter's view, and
 * logs the presenter's paths instead when no bitmaps came back.
 */
package com.tools.screenshot.editing.video;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Adds the loaded bitmaps to the view.
 */
final class BitmapsLoadContinuation implements Continuation<Bitmap[], Void> {
  private final MergedImagesPreviewActivityPresenter presenter;
  /**
   * Passed unchanged to the view's add call together with the bitmaps.
   */
  private final boolean append;

  BitmapsLoadContinuation(MergedImagesPreviewActivityPresenter presenter, boolean append) {
    this.presenter = presenter;
    this.append = append;
  }

  @Override public Void then(Task<Bitmap[]> task) {
    // A task that is not completed, or one completed with a null result, leads to the error log.
    // When the view has gone away, the bitmaps are dropped silently.
    final Bitmap[] bitmaps = task.isCompleted() ? task.getResult() : null;
    if (bitmaps != null) {
      if (presenter.view.get() != null) {
        presenter.view.get().add(bitmaps, append);
      }
    } else {
      Timber.e("could not load bitmaps for paths=%s", Arrays.toString(presenter.paths));
    }
    return null;
  }
}
