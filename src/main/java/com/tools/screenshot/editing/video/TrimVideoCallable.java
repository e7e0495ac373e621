/*
 * Trims a video to the range from startMs to endMs with the presenter's videoActionHandler. Unless
 * keepOriginal is set, it then deletes the source video through the domain model and returns the
 * trimmed video as a dialog result.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;

import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;

import java.util.concurrent.Callable;

final class TrimVideoCallable implements Callable<TaskExecutorDialog.OperationResult> {
  private final TrimVideoActivityPresenter presenter;
  private final Context context;
  private final Video video;
  private final long startMs;
  private final long endMs;
  private final boolean keepOriginal;

  TrimVideoCallable(TrimVideoActivityPresenter presenter, Context context, Video video,
                    long startMs, long endMs, boolean keepOriginal) {
    this.presenter = presenter;
    this.context = context;
    this.video = video;
    this.startMs = startMs;
    this.endMs = endMs;
    this.keepOriginal = keepOriginal;
  }

  @Override public TaskExecutorDialog.OperationResult call() throws Exception {
    final Video resultVideo = presenter.videoActionHandler.trimCallable(context, video, startMs, endMs).call();
    // Deletion requires a non-null trimmed video. A trim that returns null never removes the
    // source, and one that throws never reaches this line.
    if (!keepOriginal && resultVideo != null) {
      presenter.domainModel.delete(video);
    }
    return TaskExecutorDialog.createVideoResult(resultVideo);
  }
}
