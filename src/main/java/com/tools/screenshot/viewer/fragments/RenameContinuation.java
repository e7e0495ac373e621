/*
 * Runs after a rename task ends: success means the task has no error, any error is logged with
 * Timber, and on success the original video takes the replacement's file. The outcome is then
 * reported to the presenter's rename listener, if one is present.
 */
package com.tools.screenshot.viewer.fragments;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Video;

import timber.log.Timber;

final class RenameContinuation
    implements Continuation {
  private final VideosFragmentPresenter presenter;
  private final Video original;
  private final Video replacement;

  @Override
  public Object then(Task task) {
    boolean success = true;
    Exception exception = task.getError();
    if (exception != null) {
      success = false;
      Timber.e(exception);
    }
    if (success) {
      // On success the original Video object is pointed at the new file, so code holding the
      // original sees the renamed path.
      original.setFile(replacement.getFile());
    }
    // When get() yields null, the result is dropped and no callback is made.
    if (presenter.renameListener.get() != null) {
      presenter.renameListener.get()
          .onRenameCompleted(original, replacement, success);
    }
    return null;
  }

  RenameContinuation(VideosFragmentPresenter presenter, Video original, Video replacement) {
    super();
    this.presenter = presenter;
    this.original = original;
    this.replacement = replacement;
  }
}
