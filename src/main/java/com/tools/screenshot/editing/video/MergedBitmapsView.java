/*
 * Custom view that joins bitmaps into one picture, stacked top to bottom in portrait mode or
 * placed left to right otherwise, and can render that picture into a new Bitmap. add appends
 * bitmaps and recomputes the content size. onMeasure fits that size to the parent's limits and
 * replaces any bitmap that is too wide (portrait) or too tall (landscape) with a scaled copy.
 * onDraw then paints the bitmaps in sequence. The size that add computes uses the orientation set
 * at that moment, so setOrientationPortrait belongs before add.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class MergedBitmapsView extends View {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private boolean orientationPortrait = true;
    /**
     * The content size in pixels: recalculateSize rebuilds it from the bitmaps, and onMeasure may
     * then shrink it to the parent's limits.
     */
    private int width = 0;
    private int height = 0;

    public MergedBitmapsView(Context context) {
        super(context);
    }

    public MergedBitmapsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MergedBitmapsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void add(Bitmap[] bitmaps) {
        if (bitmaps == null || bitmaps.length == 0) {
            Timber.e("must provide some bitmaps");
            return;
        }
        // Existing bitmaps are kept, and the new ones are appended after them.
        this.bitmaps.addAll(Arrays.asList(bitmaps));
        recalculateSize();
        requestLayout();
    }

    @Nullable
    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        // Returns null before any bitmap is added, or whenever either dimension is zero.
        if(this.width <= 0 || this.height <= 0) {
            return bitmap;
        }
        bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        if(bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            // Lays the view out at its content size, so draw covers the whole stack rather than
            // only the on-screen bounds.
            this.layout(0, 0, this.width, this.height);
            this.draw(canvas);
        }
        return bitmap;
    }

    public void setOrientationPortrait(boolean orientationPortrait) {
        this.orientationPortrait = orientationPortrait;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY takes the parent's size, AT_MOST only shrinks the content size, and UNSPECIFIED
        // keeps the content size unchanged.
        if (widthMode == MeasureSpec.EXACTLY) {
            this.width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST && this.width > widthSize) {
            this.width = widthSize;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            this.height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST && this.height > heightSize) {
            this.height = heightSize;
        }

        boolean regenerate = false;
        for (int index = 0; index < bitmaps.size(); index++) {
            Bitmap bitmap = bitmaps.get(index);
            // null means the bitmap fits; true scales it to the view width, and false scales it to
            // the view height.
            Boolean compressToFitWidth = null;
            if (orientationPortrait) {
                if (bitmap.getWidth() > this.width) {
                    compressToFitWidth = true;
                }
            } else {
                if (bitmap.getHeight() > this.height) {
                    compressToFitWidth = false;
                }
            }
            if (compressToFitWidth != null) {

                Matrix matrix = new Matrix();
                RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

                if (compressToFitWidth) {
                    float aspectRatio = 1.0f;
                    // Portrait example: a 2000x500 bitmap in a 1000-wide view maps into a 1000x500
                    // box; CENTER keeps the aspect ratio, so the scale is 0.5 and the result is
                    // 1000x250.
                    RectF dest = new RectF(0, 0, this.width, bitmap.getHeight() * aspectRatio);
                    matrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);
                } else {
                    // Landscape example: an 800x1200 bitmap in a 600-tall view maps into an
                    // 800x600 box; the scale is min(1, 0.5), so the result is 400x600.
                    RectF dest = new RectF(0, 0, bitmap.getWidth(), this.height);
                    matrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // The scaled copy replaces the original in the list, so a bitmap that now fits is
                // not scaled again on later measures.
                this.bitmaps.set(index, bitmap);
                regenerate = true;
            }
        }
        if (regenerate) {
            // Scaled bitmaps change the content size, so width and height are rebuilt from the new
            // bitmaps, replacing the values set from the measure spec above.
            recalculateSize();
        }
        this.setMeasuredDimension(this.width, this.height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = 0;
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            // Each bitmap is drawn at a running offset; in portrait, heights 500 and 400 give tops
            // of 0 and 500.
            canvas.drawBitmap(bitmap, left, top, null);
            if (orientationPortrait) {
                top += bitmap.getHeight();
            } else {
                left += bitmap.getWidth();
            }
        }
    }

    private void recalculateSize() {
        width = 0;
        height = 0;
        // Portrait keeps the widest bitmap's width and adds up the heights, so 1000x500 and
        // 800x400 give 1000x900; landscape does the same with the axes swapped.
        for (Bitmap bitmap : bitmaps) {
            if (orientationPortrait) {
                if (bitmap.getWidth() > this.width) {
                    this.width = bitmap.getWidth();
                }
                this.height += bitmap.getHeight();
            } else {
                if (bitmap.getHeight() > this.height) {
                    this.height = bitmap.getHeight();
                }
                this.width += bitmap.getWidth();
            }
        }
        requestLayout();
    }
}
