/*
 * Loads a Video for a Uri through the presenter's domain model, using the Context held by a weak
 * reference.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;
import android.net.Uri;

import com.tools.screenshot.domainmodel.Video;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * Callable that will be used to load video
 */
final class VideoLoadCallable implements Callable<Video> {
  private final MergeVideosActivityPresenter presenter;
  private final WeakReference<Context> activityReference;
  private final Uri uri;

  VideoLoadCallable(MergeVideosActivityPresenter presenter,
                    WeakReference<Context> activityReference, Uri uri) {
    this.presenter = presenter;
    this.activityReference = activityReference;
    this.uri = uri;
  }

  @Override public Video call() {
    final Context context = activityReference.get();
    // If the context has been collected, call() returns null without touching the domain model.
    // Whatever consumes the result sees that null the same way as a failed load.
    return context != null ? presenter.domainModel.getVideo(context, uri) : null;
  }
}
