package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for material-range-bar's RangeBar (the library is not served): a bar of evenly spaced
 * ticks from tickStart to tickEnd with two pins on tick indices. A range needs at least two ticks;
 * settings that leave fewer throw IllegalArgumentException. Dragging moves the nearer pin, and each
 * change of the indices is reported to the listener.
 */
public class RangeBar extends View {
  private float tickStart = 0;
  private float tickEnd = 5;
  private float tickInterval = 1;
  private int leftIndex = 0;
  private int rightIndex = 5;
  private float pinRadius;
  private PinTextFormatter formatter = value -> value;
  private OnRangeBarChangeListener listener;
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean draggingLeft;

  public RangeBar(Context context) {
    this(context, null);
  }

  public RangeBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    pinRadius = 12 * density;
    linePaint.setColor(Color.LTGRAY);
    linePaint.setStrokeWidth(2 * density);
    pinPaint.setColor(Color.rgb(0x00, 0x96, 0x88));
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(10 * density);
  }

  public void setTickStart(float tickStart) {
    checkTicks(tickStart, tickEnd, tickInterval);
    this.tickStart = tickStart;
    resetPins();
  }

  public void setTickEnd(float tickEnd) {
    checkTicks(tickStart, tickEnd, tickInterval);
    this.tickEnd = tickEnd;
    resetPins();
  }

  public void setTickInterval(float tickInterval) {
    checkTicks(tickStart, tickEnd, tickInterval);
    this.tickInterval = tickInterval;
    resetPins();
  }

  public double getTickInterval() {
    return tickInterval;
  }

  public int getTickCount() {
    return countTicks(tickStart, tickEnd, tickInterval);
  }

  public void setPinRadius(float pinRadius) {
    this.pinRadius = pinRadius;
    requestLayout();
    invalidate();
  }

  public void setPinTextFormatter(PinTextFormatter formatter) {
    this.formatter = formatter;
    invalidate();
  }

  public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
    this.listener = listener;
  }

  public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
    if (leftPinIndex < 0 || rightPinIndex >= getTickCount() || leftPinIndex > rightPinIndex) {
      throw new IllegalArgumentException("Pin indices " + leftPinIndex + ", " + rightPinIndex
          + " are outside 0.." + (getTickCount() - 1));
    }
    leftIndex = leftPinIndex;
    rightIndex = rightPinIndex;
    invalidate();
    notifyChange();
  }

  public int getLeftIndex() {
    return leftIndex;
  }

  public int getRightIndex() {
    return rightIndex;
  }

  private static int countTicks(float start, float end, float interval) {
    return (int) ((end - start) / interval) + 1;
  }

  private static void checkTicks(float start, float end, float interval) {
    if (interval <= 0 || end <= start || countTicks(start, end, interval) < 2) {
      throw new IllegalArgumentException("Ticks from " + start + " to " + end + " every "
          + interval + " give fewer than two ticks");
    }
  }

  private void resetPins() {
    leftIndex = 0;
    rightIndex = getTickCount() - 1;
    invalidate();
  }

  private void notifyChange() {
    if (listener != null) {
      listener.onRangeChangeListener(this, leftIndex, rightIndex, valueAt(leftIndex),
          valueAt(rightIndex));
    }
  }

  /** The tick's value as text; whole values have no decimals. */
  private String valueAt(int index) {
    double value = tickStart + (double) index * tickInterval;
    return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
  }

  private float xOf(int index) {
    float left = getPaddingLeft() + pinRadius;
    float width = getWidth() - getPaddingRight() - pinRadius - left;
    return left + width * index / Math.max(1, getTickCount() - 1);
  }

  private int indexAt(float x) {
    float left = getPaddingLeft() + pinRadius;
    float width = getWidth() - getPaddingRight() - pinRadius - left;
    int index = width <= 0 ? 0 : Math.round((x - left) / width * (getTickCount() - 1));
    return Math.max(0, Math.min(getTickCount() - 1, index));
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = Math.round(pinRadius * 4) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  /**
   * Only the bar line and the two pins with their values are drawn in this stub; the library also
   * draws the tick marks and a coloured connecting bar between the pins.
   */
  @Override protected void onDraw(Canvas canvas) {
    float y = getHeight() - getPaddingBottom() - pinRadius;
    canvas.drawLine(xOf(0), y, xOf(getTickCount() - 1), y, linePaint);
    for (int index : new int[] {leftIndex, rightIndex}) {
      canvas.drawCircle(xOf(index), y - pinRadius * 2, pinRadius, pinPaint);
      canvas.drawText(formatter.getText(valueAt(index)), xOf(index), y - pinRadius * 2, textPaint);
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    int index = indexAt(event.getX());
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        draggingLeft = Math.abs(index - leftIndex) < Math.abs(index - rightIndex)
            || (index == leftIndex && index < rightIndex) || index < leftIndex;
        getParent().requestDisallowInterceptTouchEvent(true);
        // fall through: a tap moves the pin too
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
        int left = draggingLeft ? Math.min(index, rightIndex) : leftIndex;
        int right = draggingLeft ? rightIndex : Math.max(index, leftIndex);
        if (left != leftIndex || right != rightIndex) {
          setRangePinsByIndices(left, right);
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  /** Turns a pin's value into the text shown on it. */
  public interface PinTextFormatter {
    String getText(String value);
  }

  /** Told the pins' indices and values after each change. */
  public interface OnRangeBarChangeListener {
    void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
        String leftPinValue, String rightPinValue);
  }
}
