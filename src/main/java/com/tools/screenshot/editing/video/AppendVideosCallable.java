/*
 * Runs a video append as a background job. call() asks the presenter's videoActionHandler for an
 * append Callable over the given video paths, runs that Callable at once on the same thread, and
 * wraps the video it returns in a dialog result.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;

import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Performs the merging of the {@link Video}s.
 */
final class AppendVideosCallable implements Callable<TaskExecutorDialog.OperationResult> {
  private final MergeVideosActivityPresenter presenter;
  private final Context context;
  private final List<String> videos;

  AppendVideosCallable(MergeVideosActivityPresenter presenter, Context context,
                       List<String> videos) {
    this.presenter = presenter;
    this.context = context;
    this.videos = videos;
  }

  /**
   * Exceptions from the inner append propagate out of call(). A null video from it is passed to
   * createVideoResult without a check.
   */
  @Override public TaskExecutorDialog.OperationResult call() throws Exception {
    return TaskExecutorDialog.createVideoResult(presenter.videoActionHandler.appendCallable(context, videos)
        .call());
  }
}
