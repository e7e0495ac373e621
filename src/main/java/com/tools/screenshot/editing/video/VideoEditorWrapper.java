/*
 * Adapts the library's VideoEditor, whose operations return an Output carrying either an error or
 * a result, to this package's VideoEditor with boolean results. Each operation forwards its input
 * unchanged and logs any error wrapped in a RuntimeException whose message names the input. It
 * then reports success as a plain boolean.
 */
package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.Output;
import ab.mp4.parser.video.editor.TrimOperationInput;
import ab.mp4.parser.video.editor.TrimResult;

import timber.log.Timber;

final class VideoEditorWrapper implements VideoEditor {
  private final ab.mp4.parser.video.editor.VideoEditor editor;

  VideoEditorWrapper(ab.mp4.parser.video.editor.VideoEditor editor) {
    this.editor = editor;
  }

  @Override
  public boolean append(AppendOperationInput input) {
    final Output<Boolean> output = editor.append(input);
    final Throwable error = output.error();
    final boolean success;
    if (error != null) {
      String errorMessage =
          String.format("append operation failed for files=%s", input.getInputVideoPaths());
      Timber.e(new RuntimeException(errorMessage, error));
      success = false;
    } else {
      // A null result counts as failure, so only an explicit true succeeds.
      success = output.getResult() != null && output.getResult();
    }
    Timber.d("append files=%s into file=%s result=%b", input.getInputVideoPaths(),
        input.getOutputVideoPath(), success);
    return success;
  }

  @Override
  public boolean trim(TrimOperationInput input) {
    Timber.d("trim requested with input=%s", input);
    final Output<TrimResult> output = editor.trim(input);
    final Throwable error = output.error();
    final boolean success;
    if (error != null) {
      String errorMessage =
          String.format("trim operation failed for input=%s", input);
      Timber.e(new RuntimeException(errorMessage, error));
      success = false;
    } else {
      TrimResult result = output.getResult();
      Timber.d("trim operation succeeded with start=%d stop=%d secs", result.startSecs(),
          result.stopSecs());
      // Trim success depends only on the absence of an error; the returned TrimResult is only
      // logged.
      success = true;
    }
    return success;
  }
}
