/*
 * Callbacks for video renames: one when renaming of a video begins, and one with both videos and a
 * success flag when it ends.
 */
package com.tools.screenshot.viewer.fragments;

import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Video;

interface RenameListener {
  void onRenameCompleted(@NonNull Video original, @NonNull Video replacement, boolean success);

  void onRenamingStarted(@NonNull Video video);
}
