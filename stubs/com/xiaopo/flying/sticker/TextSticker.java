package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Stand-in for the sticker library's TextSticker: one line of text in a colour and typeface.
 * resizeText picks the largest text size, up to a maximum, at which the text fits the sticker's
 * maximum width.
 */
public class TextSticker extends Sticker {
  private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private final float maxTextSize;
  private final int maxWidth;
  private final int padding;
  private String text = "";

  public TextSticker(Context context) {
    float density = context.getResources().getDisplayMetrics().density;
    maxTextSize = 48 * density;
    maxWidth = Math.round(280 * density);
    padding = Math.round(8 * density);
    paint.setTextSize(maxTextSize);
  }

  public TextSticker setText(String text) {
    this.text = text == null ? "" : text;
    return this;
  }

  public TextSticker setTextColor(int color) {
    paint.setColor(color);
    return this;
  }

  public TextSticker setTypeface(Typeface typeface) {
    paint.setTypeface(typeface);
    return this;
  }

  public TextSticker resizeText() {
    paint.setTextSize(maxTextSize);
    float width = paint.measureText(text);
    float room = maxWidth - 2 * padding;
    if (width > room) {
      paint.setTextSize(Math.max(1, maxTextSize * room / width));
    }
    return this;
  }

  @Override public int getWidth() {
    return Math.round(paint.measureText(text)) + 2 * padding;
  }

  @Override public int getHeight() {
    Paint.FontMetrics metrics = paint.getFontMetrics();
    return Math.round(metrics.descent - metrics.ascent) + 2 * padding;
  }

  /** Draws the text's outline, filled, so it scales with the sticker like any shape. */
  @Override void drawContent(Canvas canvas) {
    Path path = new Path();
    paint.getTextPath(text, 0, text.length(), padding, padding - paint.getFontMetrics().ascent,
        path);
    canvas.drawPath(path, paint);
  }
}
