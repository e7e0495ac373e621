package com.tools.screenshot.editing.video;

import android.graphics.Bitmap;

/**
 * Shows loaded bitmaps stacked side by side or one below the other.
 */
interface BitmapsPreview {
  void add(Bitmap[] bitmaps, boolean horizontally);
}
