/*
 * Loads each path in the presenter's paths array through Glide as a bitmap sized to the requested
 * width and height. Paths are handled one at a time, and the thread blocks on each request. A path
 * that yields a null bitmap is logged and skipped, so the returned array can be shorter than
 * paths. BitmapsLoadContinuation is the type in this package that accepts a Bitmap[] result.
 */
package com.tools.screenshot.editing.video;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

/**
 * Loads bitmaps of the given size for the presenter's paths.
 */
final class LoadBitmapsCallable implements Callable<Bitmap[]> {
  private final MergedImagesPreviewActivityPresenter presenter;
  private final WeakReference<Activity> activityReference;
  private final int width;
  private final int height;

  LoadBitmapsCallable(MergedImagesPreviewActivityPresenter presenter,
                      WeakReference<Activity> activityReference, int width, int height) {
    this.presenter = presenter;
    this.activityReference = activityReference;
    this.width = width;
    this.height = height;
  }

  @Override public Bitmap[] call() throws InterruptedException, ExecutionException {
    List<Bitmap> result = new ArrayList<>(presenter.paths.length);
    Bitmap bitmap;
    for (String path : presenter.paths) {
      // get() blocks the calling thread until Glide finishes, so this must run off the main
      // thread. Interruption or a failed load surfaces as the declared exceptions.
      bitmap = Glide.with(activityReference.get())
          .load(path)
          .asBitmap()
          .into(width, height)
          .get();
      if (bitmap != null) {
        result.add(bitmap);
      } else {
        Timber.e("bitmap is null for path=%s", path);
      }
    }
    // For example, three paths where the second gives null produce a two-element array holding the
    // first and third bitmaps, in that order.
    return result.toArray(new Bitmap[result.size()]);
  }
}
