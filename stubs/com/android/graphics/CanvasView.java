package com.android.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the third-party CanvasView library (not served by any registry), written from the
 * app's calls: a view that draws strokes with the finger (pen, line, rectangle, circle, ellipse,
 * cubic bezier) over a base colour and an optional bitmap, with undo/redo and export as a bitmap.
 */
public class CanvasView extends View {

    /** The tool a touch draws with. The ordinal is stored by the app, so the order stays. */
    public enum Drawer {
        PEN, LINE, RECTANGLE, CIRCLE, ELLIPSE, QUBIC_BEZIER
    }

    /** One finished or growing shape with the paint it was drawn with. */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;
        final Drawer drawer;
        final float[] points = new float[8]; // start, end, control 1, control 2
        int bezierStep; // 0: defining start/end, 1: first control point, 2: second control point

        Stroke(Paint paint, Drawer drawer) {
            this.paint = paint;
            this.drawer = drawer;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private CanvasListener listener;
    private Bitmap bitmap;
    private int baseColor = Color.WHITE;
    private int strokeColor = Color.BLACK;
    private int fillColor = Color.TRANSPARENT;
    private float strokeWidth = 3f;
    private int opacity = 255;
    private Drawer drawer = Drawer.PEN;
    private float lastX, lastY;

    public CanvasView(Context context) {
        super(context);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CanvasListener listener) {
        this.listener = listener;
    }

    /** Drops every stroke, the redo history and the bitmap. */
    public void clear() {
        strokes.clear();
        undone.clear();
        bitmap = null;
        changed();
    }

    /** Draws the bitmap under the strokes. */
    public void drawBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** The view's content (base colour, bitmap, strokes) at the view's size. */
    public Bitmap getBitmap() {
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(result));
        return result;
    }

    public boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        undone.add(strokes.remove(strokes.size() - 1));
        changed();
        return true;
    }

    public boolean redo() {
        if (undone.isEmpty()) {
            return false;
        }
        strokes.add(undone.remove(undone.size() - 1));
        changed();
        return true;
    }

    public void setBaseColor(int color) {
        baseColor = color;
        invalidate();
    }

    public int getPaintFillColor() {
        return fillColor;
    }

    public void setPaintFillColor(int color) {
        fillColor = color;
    }

    public void setPaintStrokeColor(int color) {
        strokeColor = color;
    }

    public float getPaintStrokeWidth() {
        return strokeWidth;
    }

    public void setPaintStrokeWidth(float width) {
        strokeWidth = width;
    }

    /** Alpha of the next strokes, 0 to 255. */
    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = Math.max(0, Math.min(255, opacity));
    }

    public Drawer getDrawer() {
        return drawer;
    }

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    private void drawContent(Canvas canvas) {
        canvas.drawColor(baseColor);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    /**
     * A bezier takes three gestures: the first drags from start to end, the next two place the
     * control points. Every other tool is one gesture from the down point to the up point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        Stroke current = strokes.isEmpty() ? null : strokes.get(strokes.size() - 1);
        boolean continuesBezier = current != null && current.drawer == Drawer.QUBIC_BEZIER
                && current.bezierStep > 0 && drawer == Drawer.QUBIC_BEZIER;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!continuesBezier) {
                    current = new Stroke(newPaint(), drawer);
                    current.points[0] = x;
                    current.points[1] = y;
                    strokes.add(current);
                    undone.clear();
                }
                update(current, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    update(current, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    update(current, x, y);
                    if (current.drawer == Drawer.QUBIC_BEZIER) {
                        current.bezierStep = (current.bezierStep + 1) % 3;
                    }
                    changed();
                }
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setAlpha(opacity);
        return paint;
    }

    private void update(Stroke stroke, float x, float y) {
        float[] p = stroke.points;
        Path path = stroke.path;
        switch (stroke.drawer) {
            case PEN:
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                    path.lineTo(x, y);
                } else {
                    path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
                }
                return;
            case QUBIC_BEZIER:
                if (stroke.bezierStep == 0) {
                    p[2] = x;
                    p[3] = y;
                    // Until they are placed, the control points sit on the end points.
                    p[4] = p[0];
                    p[5] = p[1];
                    p[6] = x;
                    p[7] = y;
                } else {
                    p[2 + 2 * stroke.bezierStep] = x;
                    p[3 + 2 * stroke.bezierStep] = y;
                }
                path.reset();
                path.moveTo(p[0], p[1]);
                path.cubicTo(p[4], p[5], p[6], p[7], p[2], p[3]);
                return;
            default:
                p[2] = x;
                p[3] = y;
                path.reset();
                float left = Math.min(p[0], x);
                float top = Math.min(p[1], y);
                float right = Math.max(p[0], x);
                float bottom = Math.max(p[1], y);
                if (stroke.drawer == Drawer.LINE) {
                    path.moveTo(p[0], p[1]);
                    path.lineTo(x, y);
                } else if (stroke.drawer == Drawer.RECTANGLE) {
                    path.addRect(left, top, right, bottom, Path.Direction.CW);
                } else if (stroke.drawer == Drawer.CIRCLE) {
                    path.addCircle(p[0], p[1], (float) Math.hypot(x - p[0], y - p[1]), Path.Direction.CW);
                } else {
                    path.addOval(new RectF(left, top, right, bottom), Path.Direction.CW);
                }
        }
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onCanvasViewChanged(true);
        }
    }
}
