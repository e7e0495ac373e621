/*
 * Keeps its stickers in drawing order, with the last one on top, and tracks one selected sticker
 * that gets the frame and the delete cross. Touch events change that sticker's matrix, and the
 * listener is told the outcome on ACTION_UP. Unlike the library's view, this stub shows no zoom or
 * flip icons.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sticker library's StickerView (the library is not served): a FrameLayout that
 * draws its stickers over its children. A sticker is dragged with one finger and scaled with two;
 * a tap on the cross at the selected sticker's top-left corner deletes it. createBitmap renders
 * the children and the stickers into one bitmap of the view's size.
 */
public class StickerView extends FrameLayout {
  private static final long DOUBLE_TAP_MS = 300;
  private final List<Sticker> stickers = new ArrayList<>();
  private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float deleteRadius;
  private OnStickerOperationListener listener;
  private Sticker selected;
  private boolean moved;
  private boolean zoomed;
  private float lastX;
  private float lastY;
  private float lastSpan;
  private long lastTapTime;
  private Sticker lastTapped;

  public StickerView(Context context) {
    this(context, null);
  }

  public StickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    framePaint.setStyle(Paint.Style.STROKE);
    framePaint.setColor(Color.WHITE);
    framePaint.setStrokeWidth(2);
    deleteRadius = 12 * context.getResources().getDisplayMetrics().density;
  }

  public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
    this.listener = listener;
    return this;
  }

  /** Adds the sticker centred on the view and selects it. */
  public StickerView addSticker(@NonNull Sticker sticker) {
    sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f,
        (getHeight() - sticker.getHeight()) / 2f);
    stickers.add(sticker);
    selected = sticker;
    invalidate();
    return this;
  }

  /** Renders the children and the stickers, without the selection frame. */
  public Bitmap createBitmap() {
    Sticker wasSelected = selected;
    selected = null;
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    draw(new Canvas(bitmap));
    selected = wasSelected;
    return bitmap;
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    for (Sticker sticker : stickers) {
      sticker.draw(canvas);
    }
    if (selected != null) {
      RectF bounds = selected.getMappedBounds();
      canvas.drawRect(bounds, framePaint);
      canvas.drawCircle(bounds.left, bounds.top, deleteRadius, framePaint);
      canvas.drawLine(bounds.left - deleteRadius / 2, bounds.top - deleteRadius / 2,
          bounds.left + deleteRadius / 2, bounds.top + deleteRadius / 2, framePaint);
      canvas.drawLine(bounds.left + deleteRadius / 2, bounds.top - deleteRadius / 2,
          bounds.left - deleteRadius / 2, bounds.top + deleteRadius / 2, framePaint);
    }
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    return event.getActionMasked() == MotionEvent.ACTION_DOWN
        && (findSticker(event.getX(), event.getY()) != null || onDeleteHandle(event));
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (onDeleteHandle(event)) {
          Sticker deleted = selected;
          stickers.remove(deleted);
          selected = null;
          invalidate();
          if (listener != null) {
            listener.onStickerDeleted(deleted);
          }
          return false;
        }
        selected = findSticker(event.getX(), event.getY());
        moved = false;
        zoomed = false;
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return selected != null;
      case MotionEvent.ACTION_POINTER_DOWN:
        lastSpan = span(event);
        return true;
      case MotionEvent.ACTION_MOVE:
        if (selected == null) {
          return false;
        }
        if (event.getPointerCount() > 1) {
          float span = span(event);
          if (lastSpan > 0 && span > 0) {
            RectF bounds = selected.getMappedBounds();
            // Two fingers only scale the sticker here, about its centre. The library's StickerView
            // also rotates the sticker during the same two-finger gesture.
            selected.matrix.postScale(span / lastSpan, span / lastSpan, bounds.centerX(),
                bounds.centerY());
            zoomed = true;
          }
          lastSpan = span;
        } else {
          float dx = event.getX() - lastX;
          float dy = event.getY() - lastY;
          if (moved || Math.abs(dx) > 2 || Math.abs(dy) > 2) {
            selected.matrix.postTranslate(dx, dy);
            lastX = event.getX();
            lastY = event.getY();
            moved = true;
          }
        }
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
        if (selected != null && listener != null) {
          if (zoomed) {
            listener.onStickerZoomFinished(selected);
          } else if (moved) {
            listener.onStickerDragFinished(selected);
          } else {
            long now = event.getEventTime();
            if (lastTapped == selected && now - lastTapTime < DOUBLE_TAP_MS) {
              listener.onStickerDoubleTapped(selected);
            } else {
              listener.onStickerClicked(selected);
            }
            lastTapped = selected;
            lastTapTime = now;
          }
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  private boolean onDeleteHandle(MotionEvent event) {
    if (selected == null) {
      return false;
    }
    RectF bounds = selected.getMappedBounds();
    float dx = event.getX() - bounds.left;
    float dy = event.getY() - bounds.top;
    return dx * dx + dy * dy <= deleteRadius * deleteRadius;
  }

  /** The topmost sticker under the point, or null. */
  private Sticker findSticker(float x, float y) {
    for (int i = stickers.size() - 1; i >= 0; i--) {
      if (stickers.get(i).contains(x, y)) {
        return stickers.get(i);
      }
    }
    return null;
  }

  private static float span(MotionEvent event) {
    if (event.getPointerCount() < 2) {
      return 0;
    }
    float dx = event.getX(0) - event.getX(1);
    float dy = event.getY(0) - event.getY(1);
    return (float) Math.sqrt(dx * dx + dy * dy);
  }

  /** Reports what the user did to a sticker. */
  public interface OnStickerOperationListener {
    void onStickerClicked(@NonNull Sticker sticker);

    void onStickerDeleted(@NonNull Sticker sticker);

    void onStickerDragFinished(@NonNull Sticker sticker);

    void onStickerZoomFinished(@NonNull Sticker sticker);

    /**
     * This stub never calls onStickerFlipped, because it has no flip control. The library fires it
     * from its flip icon.
     */
    void onStickerFlipped(@NonNull Sticker sticker);

    void onStickerDoubleTapped(@NonNull Sticker sticker);
  }
}
