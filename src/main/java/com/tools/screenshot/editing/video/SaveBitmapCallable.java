/*
 * Saves a bitmap through the presenter's domain model. On success it sets the activity's result to
 * OK, with the saved file's absolute path in an Intent, so the activity that started this one can
 * pick up the new image.
 */
package com.tools.screenshot.editing.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import timber.log.Timber;

final class SaveBitmapCallable implements Callable<TaskExecutorDialog.OperationResult> {
  private final MergedImagesPreviewActivityPresenter presenter;
  private final Bitmap bitmap;
  private final WeakReference<Activity> activityReference;

  SaveBitmapCallable(MergedImagesPreviewActivityPresenter presenter, Bitmap bitmap,
                     WeakReference<Activity> activityReference) {
    this.presenter = presenter;
    this.bitmap = bitmap;
    this.activityReference = activityReference;
  }

  /**
   * An IOException from save propagates out of call() before any activity result is set.
   */
  @Override public TaskExecutorDialog.OperationResult call() throws IOException {
    final Image result = presenter.domainModel.save(bitmap);
    // A null save result leaves the activity result unchanged, but createImageResult is still
    // called with null.
    if (result != null) {
      final Activity activity = activityReference.get();
      if (activity != null) {
        final Intent intent = new Intent();
        // The path is stored under the key EXTRA_IMAGES_ADDED, and a receiver must read that same
        // key.
        intent.putExtra("EXTRA_IMAGES_ADDED", result.getAbsolutePath());
        activity.setResult(Activity.RESULT_OK, intent);
      } else {
        Timber.d("activity got GC'ed");
      }
    }
    return TaskExecutorDialog.createImageResult(result);
  }
}
