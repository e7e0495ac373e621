/*
 * Continuation that runs after a video load. It either adds the loaded Video to the presenter's
 * view as a new mergeable item or shows the video-load-failed string. It returns early, doing
 * nothing, when the view or the weakly held activity is no longer available.
 */
package com.tools.screenshot.editing.video;

import android.app.Activity;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Adds the loaded video to the merge view, or shows a failure message if it could not be loaded.
 */
final class MergeVideosLoadContinuation implements Continuation<Video, Void> {
  private final MergeVideosActivityPresenter presenter;
  private final WeakReference<Activity> activityReference;

  MergeVideosLoadContinuation(MergeVideosActivityPresenter presenter,
                              WeakReference<Activity> activityReference) {
    this.presenter = presenter;
    this.activityReference = activityReference;
  }

  @Override public Void then(Task<Video> task) throws Exception {
    // A task that is not completed counts the same as a null result, so it ends in the failure
    // message when the view and the activity are both present.
    Video video = task.isCompleted() ? task.getResult() : null;
    final MergeItemsView view = presenter.view.get();
    if (view == null) return null;
    // The cast needs a MergeItemsActivity, which becomes the host of the new MergeableVideoItem.
    final MergeItemsActivity activity = (MergeItemsActivity) activityReference.get();
    if (activity == null) {
      Timber.d("activity got GC'ed");
      return null;
    }
    if (video != null) {
      view.addNewItem(new MergeableVideoItem(activity, video));
    } else {
      view.showLoadingItemFailedMessage(activity.getString(R.string.video_load_failed));
    }

    return null;
  }

}
