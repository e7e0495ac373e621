/*
 * Builds a small floating button pinned to the top end of the screen that turns taps into clicks
 * on a Callback. create wraps the callback in a MagicButtonListener whose two methods both call
 * onClick, and createLayoutParams sizes and places the window. The constructor inflates the layout
 * and routes touches on its stop button through a TouchForwarder into a GestureDetector. A double
 * tap always clicks; a single tap clicks only when listenOnSingleClick is set.
 */
package com.tools.screenshot.recorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tools.screenshot.R;

import java.util.Locale;

@SuppressLint("ViewConstructor")
final class MagicButtonOverlay extends FrameLayout {

    interface MagicButtonListener {

        void onDoubleTap();

        void onSingleTap();

    }

    static MagicButtonOverlay create(
            @NonNull final Context context,
            @NonNull final Callback callback,
            final boolean useBackground,
            final boolean listenOnSingleClick) {
        // A double tap, and a single one when listened to, is a click for the caller.
        MagicButtonListener listener = new MagicButtonListener() {
            @Override
            public void onDoubleTap() {
                callback.onClick();
            }

            @Override
            public void onSingleTap() {
                callback.onClick();
            }
        };
        return new MagicButtonOverlay(context, listener, useBackground, listenOnSingleClick);
    }

    static WindowManager.LayoutParams createLayoutParams(@NonNull Context context) {
        // Width comes from a dimension resource; height is 24 dp at the real display density, for
        // example 72 px at a density of 3.
        int width = context.getResources().getDimensionPixelSize(R.dimen.overlay_width);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        assert windowManager != null;
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

        int height = (int) (displayMetrics.density * 24);
        // FLAG_NOT_TOUCH_MODAL passes touches outside the button to the windows below,
        // FLAG_NOT_FOCUSABLE keeps key input away from it, and the layout flags let the window be
        // placed over the screen decorations.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                width,
                height,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.TOP;

        // The button goes to the top end: top left for right-to-left locales, top right otherwise.
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            params.gravity |= Gravity.LEFT;
        } else {
            params.gravity |= Gravity.RIGHT;
        }

        return params;
    }

    @SuppressLint("ClickableViewAccessibility")
    private MagicButtonOverlay(
            Context context,
            final MagicButtonListener listener,
            final boolean useBackground,
            final boolean listenOnSingleClick
    ) {
        super(context);
        inflate(context, R.layout.view_overlay_magic_button, this);

        View stopButton = findViewById(R.id.record_overlay_stop);

        // Without useBackground the button keeps the background set in its layout.
        if (useBackground) {
            stopButton.setBackgroundResource(R.drawable.background_magic_button);
        }

        final GestureDetector detector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        listener.onDoubleTap();
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (listenOnSingleClick) {
                            listener.onSingleTap();
                        }
                        // Both gestures report as handled, even when a single tap is ignored.
                        return true;
                    }
                });
        stopButton.setOnTouchListener(new TouchForwarder(detector));
    }

    // Feeds the event to the detector and always consumes it
    static boolean forwardTouch(GestureDetector detector, MotionEvent e) {
        detector.onTouchEvent(e);
        // Consuming ACTION_DOWN keeps the rest of the gesture coming to this listener, which the
        // detector needs in order to recognise taps.
        return true;
    }


}
