/*
 * A small drawing toolbar with close, undo, redo and color buttons. Each button only calls the
 * matching Listener method, so the implementer decides what happens. createView sizes the menu
 * from the display and wires the buttons. createParams turns that size into a window pinned to the
 * top-left that takes no focus. setColor repaints the color button and needs createView to have
 * run first.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;

public class DrawMenuOverlay extends AbstractOverlayManager {


    /**
     * Both stay 0 until createView computes them, and createParams reads them through getWidth and
     * getHeight.
     */
    private int width, height;

    //Color options:
    private int color;
    /**
     * Null before createView, so setColor cannot be used earlier.
     */
    private View colorButton;

    //The listener:
    final Listener listener;


    public DrawMenuOverlay(@NonNull Service context,
                           @NonNull WindowViewManager windowViewManager,
                           @NonNull MiscNotificationFactory notificationFactory,
                           @ColorInt int color,
                           @NonNull Listener listener) {
        super(context, windowViewManager, notificationFactory);
        this.color = color;
        this.listener = listener;
        setMoveable(false);
    }

    public void setColor(@ColorInt int color) {
        // The stored color is also what a later createView paints onto a new button.
        this.color = color;
        colorButton.setBackgroundColor(this.color);
    }


    @Override
    protected int getWidth() {
        return width;
    }

    @Override
    protected int getHeight() {
        return height;
    }


    @NonNull
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected View createView(Context context) {
        // Half the screen width, and 24 scaled by density. For example, width 1080 and density
        // 2.625 give 540 by 63, because the cast drops the fraction.
        width = windowViewManager.getRealMetrics().widthPixels / 2;
        height = (int) (windowViewManager.getRealMetrics().density * 24);

        final View v = View.inflate(context, R.layout.view_overlay_menu_draw, null);

        //Initialize and refer to buttons (setup click listeners)
        v.findViewById(R.id.close).setOnClickListener(new DrawMenuCloseListener(this));
        // These buttons do not touch any canvas themselves; they only notify the listener.
        v.findViewById(R.id.undo).setOnClickListener(new DrawMenuUndoListener(this));
        v.findViewById(R.id.redo).setOnClickListener(new DrawMenuRedoListener(this));
        this.colorButton = v.findViewById(R.id.change_color);
        colorButton.setBackgroundColor(color);

        v.findViewById(R.id.change_color).setOnClickListener(new DrawMenuColorListener(this));

        return v;
    }

    @NonNull
    @Override
    protected WindowManager.LayoutParams createParams() {
        // The size depends on createView having run, otherwise both values are 0.
        // FLAG_NOT_FOCUSABLE keeps key input away from the menu, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside it reach the windows behind.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                getWidth(),
                getHeight(),
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                PixelFormat.TRANSLUCENT
        );
        // With TOP and START gravity, the window's x and y offsets are measured from the top-left
        // corner.
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }


    @NonNull
    @Override
    protected String keyPosX() {
        // A non-empty key, where the other fixed overlays in this package return an empty one.
        return "canvas.overlay.x.pos";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "canvas.overlay.y.pos";
    }



    /**
     * Each method is called by exactly one click handler: DrawMenuCloseListener,
     * DrawMenuUndoListener, DrawMenuRedoListener or DrawMenuColorListener.
     */
    public interface Listener {
        void onClose();
        void onUndo();
        void onRedo();
        void onChangeColor();
    }
}
