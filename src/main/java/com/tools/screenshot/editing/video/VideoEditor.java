package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

/**
 * Appends and trims videos, answering only whether the operation succeeded.
 */
public interface VideoEditor {
  boolean append(AppendOperationInput input);

  boolean trim(TrimOperationInput input);
}
