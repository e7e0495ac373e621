/*
 * Continuation that runs after an image load. It either adds the loaded Image to the presenter's
 * view as a new mergeable item or shows the failed-to-load-image string. It does nothing when the
 * view, or the activity behind the weak reference, is no longer available.
 */
package com.tools.screenshot.editing.video;

import android.app.Activity;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Adds the loaded image to the merge view, or shows a failure message if it could not be loaded.
 */
final class MergeImagesLoadContinuation implements Continuation<Image, Void> {
  private final MergeImagesActivityPresenter presenter;
  private final WeakReference<Activity> activityReference;

  MergeImagesLoadContinuation(MergeImagesActivityPresenter presenter,
                              WeakReference<Activity> activityReference) {
    this.presenter = presenter;
    this.activityReference = activityReference;
  }

  @Override public Void then(Task<Image> task) throws Exception {
    final Image image = task.isCompleted() ? task.getResult() : null;
    final MergeItemsView view = presenter.view.get();
    // The view is checked first, so a missing view returns quietly before the activity is looked
    // up. A missing activity is logged.
    if (view == null) return null;
    // The cast needs the referenced activity to be a MergeItemsActivity. The new item gets that
    // activity as its host, and the failure string is read from it.
    final MergeItemsActivity activity = (MergeItemsActivity) activityReference.get();
    if (activity == null) {
      Timber.d("activity got GC'ed");
      return null;
    }
    if (image != null) {
      view.addNewItem(new MergeableImageItem(activity, image));
    } else {
      view.showLoadingItemFailedMessage(activity.getString(R.string.failed_to_load_image));
    }

    return null;
  }
}
