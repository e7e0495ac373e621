package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (the library is not served). It shows the
 * bitmap turned by the current rotation, lets the user drag out a crop window, and returns the
 * rotated bitmap cut to that window. The window starts as the whole image.
 */
public class CropImageView extends ImageView {
  private Bitmap source;
  private Bitmap rotated;
  private int rotation;
  /** Crop window in the rotated bitmap's pixels. */
  private final RectF cropRect = new RectF();
  private final RectF viewRect = new RectF();
  private final Paint windowPaint = new Paint();
  private float downX;
  private float downY;

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.FIT_CENTER);
    windowPaint.setStyle(Paint.Style.STROKE);
    windowPaint.setColor(Color.WHITE);
    windowPaint.setStrokeWidth(3);
  }

  @Override public void setImageBitmap(Bitmap bitmap) {
    source = bitmap;
    rotation = 0;
    showRotated();
  }

  /** Turns the image clockwise by the given degrees and resets the crop window. */
  public void rotateImage(int degrees) {
    rotation = ((rotation + degrees) % 360 + 360) % 360;
    showRotated();
  }

  /** The rotated image cut to the crop window, or null without an image. */
  public Bitmap getCroppedImage() {
    if (rotated == null) {
      return null;
    }
    int left = Math.round(cropRect.left);
    int top = Math.round(cropRect.top);
    int width = Math.max(1, Math.round(cropRect.right) - left);
    int height = Math.max(1, Math.round(cropRect.bottom) - top);
    return Bitmap.createBitmap(rotated, left, top, width, height);
  }

  private void showRotated() {
    if (source == null) {
      rotated = null;
    } else if (rotation == 0) {
      rotated = source;
    } else {
      Matrix matrix = new Matrix();
      matrix.postRotate(rotation);
      rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
          true);
    }
    if (rotated != null) {
      cropRect.set(0, 0, rotated.getWidth(), rotated.getHeight());
    }
    super.setImageBitmap(rotated);
  }

  /** Maps the rotated bitmap's pixels to the view. */
  private Matrix bitmapToView() {
    Matrix matrix = new Matrix();
    matrix.setScale((float) getDrawable().getIntrinsicWidth() / rotated.getWidth(),
        (float) getDrawable().getIntrinsicHeight() / rotated.getHeight());
    matrix.postConcat(getImageMatrix());
    matrix.postTranslate(getPaddingLeft(), getPaddingTop());
    return matrix;
  }

  /** Maps a point on the view to the rotated bitmap, clamped to its bounds. */
  private float[] toBitmap(float x, float y) {
    Matrix inverse = new Matrix();
    bitmapToView().invert(inverse);
    float[] point = {x, y};
    inverse.mapPoints(point);
    point[0] = Math.max(0, Math.min(rotated.getWidth(), point[0]));
    point[1] = Math.max(0, Math.min(rotated.getHeight(), point[1]));
    return point;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (rotated == null) {
      return super.onTouchEvent(event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        return true;
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
        float[] start = toBitmap(downX, downY);
        float[] end = toBitmap(event.getX(), event.getY());
        // A window narrower than one pixel is ignored, so a tap keeps the last window.
        if (Math.abs(end[0] - start[0]) >= 1 && Math.abs(end[1] - start[1]) >= 1) {
          cropRect.set(Math.min(start[0], end[0]), Math.min(start[1], end[1]),
              Math.max(start[0], end[0]), Math.max(start[1], end[1]));
          invalidate();
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (rotated != null) {
      bitmapToView().mapRect(viewRect, cropRect);
      canvas.drawRect(viewRect, windowPaint);
    }
  }
}
