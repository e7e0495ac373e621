/*
 * merge builds a MergedBitmapsView, sets its direction, adds a 100x200 and an 80x300 bitmap, and
 * reads back the combined bitmap. The two tests check the resulting size in each direction.
 */
package com.tools.screenshot.editing.video;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The merged image stacks its parts along the merge direction and takes the largest extent across
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class MergedBitmapsViewTest {

  private static Bitmap merge(boolean horizontally) {
    MergedBitmapsView view = new MergedBitmapsView(RuntimeEnvironment.getApplication());
    // Portrait orientation is the vertical stack, so horizontal merging is its negation.
    view.setOrientationPortrait(!horizontally);
    view.add(new Bitmap[] {
        Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888),
        Bitmap.createBitmap(80, 300, Bitmap.Config.ARGB_8888)});
    return view.getBitmap();
  }

  @Test
  public void verticalMergeStacksHeights() {
    Bitmap merged = merge(false);
    assertEquals(100, merged.getWidth());
    // Heights add to 200 + 300 = 500, while the width is the larger of 100 and 80.
    assertEquals(500, merged.getHeight());
  }

  @Test
  public void horizontalMergeStacksWidths() {
    Bitmap merged = merge(true);
    // Widths add to 100 + 80 = 180, while the height is the larger of 200 and 300.
    assertEquals(180, merged.getWidth());
    assertEquals(300, merged.getHeight());
  }
}
