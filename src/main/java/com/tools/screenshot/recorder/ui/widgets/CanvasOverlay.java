/*
 * A full-screen drawing layer that hosts a CanvasView and does not move. createView measures the
 * display and creates the canvas. setupView then makes the canvas background transparent, applies
 * the stroke color and width, and routes touches to it through CanvasTouchListener. undo, redo and
 * setColor only forward to the canvas, so they need createView to have run first.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;

import com.android.graphics.CanvasView;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;

public class CanvasOverlay extends AbstractOverlayManager {


    /**
     * Stay 0 until createView fills them, and getWidth and getHeight report exactly these values.
     */
    private int width, height;
    private int strokeColor;

    //Package-private so the touch listener can reach it
    CanvasView canvasView;

    public CanvasOverlay(@NonNull Service context,
                         @NonNull WindowViewManager windowViewManager,
                         @NonNull MiscNotificationFactory notificationFactory,
                         @ColorInt int color) {
        super(context, windowViewManager, notificationFactory);
        this.strokeColor = color;
        setMoveable(false);
    }

    @Override
    public
    int getWidth() {
        return width;
    }

    @Override
    public
    int getHeight() {
        return height;
    }



    public void undo() {
        // canvasView is null before createView, so this and the next two methods must not be
        // called earlier.
        canvasView.undo();
    }

    public void redo() {
        canvasView.redo();
    }

    /**
     * Changes only the live canvas paint. strokeColor keeps the constructor's color, and that is
     * what setupView applies.
     */
    public void setColor(@ColorInt int color) {
        canvasView.setPaintStrokeColor(color);
    }

    @NonNull
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected View createView(Context context) {
        // The overlay takes the whole reported pixel size, for example 1080 by 1920, so strokes
        // can be drawn anywhere on screen.
        final DisplayMetrics metrics = windowViewManager.getRealMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        final CanvasView view = new CanvasView(context);
        canvasView = view;

        return view;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void setupView(View view) {
        super.setupView(view);
        // A transparent base lets whatever lies underneath show through, so only the strokes are
        // visible.
        canvasView.setBaseColor(Color.TRANSPARENT);
        canvasView.setPaintStrokeColor(strokeColor);
        canvasView.setPaintStrokeWidth(10f);
        // Touches reach the canvas only through this listener, which reads the package-private
        // canvasView field.
        canvasView.setOnTouchListener(new CanvasTouchListener(this));
    }

    @NonNull
    @Override
    protected String keyPosX() {
        // An empty key here and in keyPosY goes with setMoveable(false) in the constructor, since
        // this overlay has no position of its own.
        return "";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "";
    }

}
