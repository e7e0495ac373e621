package com.tools.screenshot.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * Lets the user pick one item of a MIME type from another app, and reports the picked URI to its
 * listener once the result comes back through handleActivityResult.
 */
public class MediaPicker {

  private final String mimeType;
  private final int requestCode;
  @Nullable
  private PickListener pickListener;

  MediaPicker(String mimeType, int requestCode) {
    this.mimeType = mimeType;
    this.requestCode = requestCode;
  }

  public void setPickListener(@Nullable PickListener pickListener) {
    this.pickListener = pickListener;
  }

  /**
   * Throws ActivityNotFoundException when no app can pick this type.
   */
  public void pick(Activity activity) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
        .setType(mimeType)
        .addCategory(Intent.CATEGORY_OPENABLE);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Returns false for other request codes. A cancelled pick reports a null URI.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (requestCode != this.requestCode) {
      return false;
    }
    Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    if (pickListener != null) {
      pickListener.onMediaPicked(uri);
    }
    return true;
  }

  public interface PickListener {
    void onMediaPicked(@Nullable Uri uri);
  }
}
