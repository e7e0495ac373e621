/*
 * Manages one floating overlay view that a service draws over other apps. Subclasses supply the
 * view and the preference keys for its position, and this class adds it to the window and removes
 * it through the window view manager. attach checks the draw-over-apps permission first; if it is
 * missing, it posts a notification and stops. Otherwise it builds the view and its layout
 * parameters on the first call and reuses them on every later attach. A touch listener on the view
 * passes each event to a gesture detector, so a single tap calls onViewClicked. Other touches drag
 * the window, and each new position is saved to preferences so that createParams restores it next
 * time.
 */
package com.tools.screenshot.triggers;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;

import permissions.dispatcher.PermissionUtils;

import timber.log.Timber;

public abstract class AbstractOverlayManager implements OverlayManager {
    /**
     * Notification id for the missing overlay permission message; posting again with the same id
     * replaces the shown notification instead of adding a second one.
     */
    private static final int MESSAGE_MISSING_PERMISSION = 301;

    protected final WindowViewManager windowViewManager;
    @NonNull
    private final GestureDetector gestureDetector;
    protected final Service service;
    private final IntPreference posXPreference;
    private final IntPreference posYPreference;
    @Nullable
    private final WindowManager windowManager;
    @NonNull
    private final DragTouchListener dragListener = new DragTouchListener();
    private final MiscNotificationFactory notificationFactory;
    @Nullable
    private View overlayView;
    /**
     * Changed in place while dragging and reused on re-attach, so a re-attached overlay appears
     * where it was last dragged.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * When false, touches still reach the gesture detector, so taps keep working, but they no
     * longer move the window.
     */
    private boolean moveable = true;

    protected AbstractOverlayManager(Service service, WindowViewManager windowViewManager, MiscNotificationFactory notificationFactory) {
        this.service = service;
        this.windowViewManager = windowViewManager;
        this.notificationFactory = notificationFactory;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
        // -1 means no saved position. createParams applies x only above 0, and y whenever one is
        // stored.
        posXPreference = new IntPreference(prefs, keyPosX(), -1);
        posYPreference = new IntPreference(prefs, keyPosY(), -1);
        // Used only to move the overlay during a drag; adding and removing go through
        // windowViewManager.
        windowManager = (WindowManager) this.service.getSystemService(Context.WINDOW_SERVICE);
        gestureDetector = new GestureDetector(service, new GestureListener());
    }

    @NonNull
    protected abstract View createView(Context context);

    @NonNull
    protected abstract String keyPosX();

    @NonNull
    protected abstract String keyPosY();

    @Override
    public synchronized void attach() {
        // Checked before anything is created, so without the permission no view exists and
        // isAttached stays false.
        if (!PermissionUtils.canDrawOverlays(service)) {
            Notification notification = notificationFactory.createMissingOverlayPermissionNotification();
            NotificationManagerCompat.from(service).notify(MESSAGE_MISSING_PERMISSION, notification);
            return;
        }
        // Prevents adding the same view a second time while it is still in a window.
        if (isAttached()) {
            return;
        }
        if (overlayView == null) {
            overlayView = createView(service);
            setupView(overlayView);
            layoutParams = createParams();

        }
        windowViewManager.addView(overlayView, layoutParams);
    }

    @Override
    public synchronized void detach() {
        if (!isAttached()) {
            return;
        }
        // The view and its parameters are kept after removal, so the next attach skips createView
        // and setupView.
        windowViewManager.remove(overlayView);
    }

    @Override
    public synchronized boolean isAttached() {
        // Asks the view for its real window state instead of keeping a flag, so the answer is
        // correct whichever path removed the view.
        return overlayView != null && ViewCompat.isAttachedToWindow(overlayView);
    }

    @Override
    public void destroy() {
        detach();
    }

    /**
     * Hook for subclasses, reached from the gesture listener on a single tap; it does nothing
     * here.
     */
    protected void onViewClicked() {

    }

    protected void setMoveable(boolean moveable) {
        this.moveable = moveable;
    }

    /**
     * A subclass that overrides this must call super, or neither dragging nor tap detection is
     * installed on the view.
     */
    protected void setupView(View view) {
        view.setOnTouchListener(dragListener);
    }

    @NonNull
    protected WindowManager.LayoutParams createParams() {
        // TYPE_PHONE floats above other apps. FLAG_NOT_FOCUSABLE leaves key input to the app
        // underneath, and FLAG_SHOW_WHEN_LOCKED keeps the overlay visible over the lock screen.
        final int type = WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params;
        params = new WindowManager.LayoutParams(
                getWidth(),
                getHeight(),
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                ,
                PixelFormat.TRANSLUCENT
        );
        // No vertical gravity is given, so x is measured from the start edge while y is an offset
        // from the vertical center.
        params.gravity = Gravity.START;
        // A saved x is applied only when positive; a saved y is applied whenever one is stored.
        // Otherwise the window's default offset of 0 stays.
        int posX = posXPreference.get();
        if (posX > 0) {
            params.x = posX;
        }
        int posY = posYPreference.get();
        if (PreferenceManager.getDefaultSharedPreferences(service).contains(keyPosY())) {
            params.y = posY;
        }

        return params;
    }

    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private final class DragTouchListener implements View.OnTouchListener {
        private int initialX;
        private int initialY;
        private int touchStartX;
        private int touchStartY;

        /**
         * @param view a view with the listener on
         * @param event the touch event
         * @return true if handled
         */
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public final boolean onTouch(final View view, MotionEvent event) {
            // The detector sees every event first, and when it consumes one, such as the UP of a
            // single tap, the drag code is skipped for that event.
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
            // Returning true keeps later events of the gesture coming, so taps still reach the
            // detector.
            if (!moveable) {
                return true;
            }
            // Raw screen coordinates are used because the view itself moves during the drag, which
            // would shift any coordinates relative to the view.
            int touchX = (int) event.getRawX();
            int touchY = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Records where the window and the finger were when the touch began; each MOVE
                    // is measured from this pair.
                    initialX = layoutParams.x;
                    initialY = layoutParams.y;
                    touchStartX = touchX;
                    touchStartY = touchY;
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: the window is at x=100 and the finger goes down at raw x=300; when
                    // the finger moves to 340, newX = 100 + 40 = 140.
                    int newX = initialX + (touchX - touchStartX);
                    int newY = initialY + (touchY - touchStartY);

                    if (windowManager != null) {
                        positionOverlay(newX, newY);
                    } else {
                        Timber.e(new RuntimeException("WindowManager is null"));
                    }
                    break;
                default:
                    // Other actions, such as cancel, are reported as not handled.
                    return false;
            }
            return true;
        }

        private void positionOverlay(int x, int y) {
            // persist the new position and move the overlay there
            posXPreference.set(x);
            posYPreference.set(y);
            layoutParams.x = posXPreference.get();
            layoutParams.y = posYPreference.get();
            try {
                windowManager.updateViewLayout(overlayView, layoutParams);
            } catch (IllegalArgumentException e) {
                // OK, view does not exist anymore
                Timber.d(e);
            } catch (Exception e) {
                // Any other failure is logged as an error, and neither case stops later touch
                // handling.
                Timber.e(e);
            }
        }

    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {

        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            // Returning true makes the detector report the tap as consumed, so onTouch returns
            // before the drag code runs.
            onViewClicked();
            return true;
        }
    }

}
