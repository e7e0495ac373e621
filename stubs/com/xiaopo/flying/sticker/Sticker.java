package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Stand-in for the sticker library's Sticker (the library is not served): something drawn over the
 * image at the place and scale its matrix gives.
 */
public abstract class Sticker {
  final Matrix matrix = new Matrix();

  public abstract int getWidth();

  public abstract int getHeight();

  /** Draws the sticker at the origin; the view applies the matrix. */
  abstract void drawContent(Canvas canvas);

  void draw(Canvas canvas) {
    canvas.save();
    canvas.concat(matrix);
    drawContent(canvas);
    canvas.restore();
  }

  /** The sticker's bounds on the view. */
  RectF getMappedBounds() {
    RectF bounds = new RectF(0, 0, getWidth(), getHeight());
    matrix.mapRect(bounds);
    return bounds;
  }

  boolean contains(float x, float y) {
    return getMappedBounds().contains(x, y);
  }
}
