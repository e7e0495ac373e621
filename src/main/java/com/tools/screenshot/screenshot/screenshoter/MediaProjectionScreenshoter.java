/*
 * Takes one screenshot per request through MediaProjection. A request turns the stored consent
 * result into a projection, sizes an ImageReader to the real screen, and mirrors the screen into a
 * virtual display drawn on the reader's surface. ScreenshotImageListener gets frames on a private
 * HandlerThread and calls onImageSaved. onScreenshotTaken then reports the result, releases the
 * projection, reader and display, and clears the running flag. While one capture is in flight,
 * further requests are dropped.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import ab.utils.ObjectUtils;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaProjectionScreenshoter extends BaseScreenshoter implements ScreenshotImageListener.OnImageSavedListener {

    private final Context context;
    private final ScreenshotNotificationFactory notificationFactory;
    /**
     * Reader callback; its screenSize, saved and attempts fields are reset before each capture.
     */
    private final ScreenshotImageListener imageSaver;
    private final Handler handler;
    /**
     * Started in the constructor so reader callbacks run off the main thread; it is quit only in
     * destroy.
     */
    private final HandlerThread handlerThread;
    private final Point screenSize = new Point();
    /**
     * Set when a request is accepted and cleared only after onScreenshotTaken has released
     * resources.
     */
    private final AtomicBoolean screenshotRunning = new AtomicBoolean(false);

    private MediaProjection mediaProjection;
    private ImageReader imageReader;
    private VirtualDisplay virtualDisplay;
    private Intent resultData;
    private int resultCode;

    MediaProjectionScreenshoter(Context context,DomainModel domainModel,
                                 FileGenerator fileGenerator, ScreenshotNotificationFactory notificationManager) {
        super(fileGenerator);
        this.context = context;
        this.notificationFactory = notificationManager;
        this.imageSaver = new ScreenshotImageListener(context, domainModel, this, notificationManager);
        this.handlerThread = new HandlerThread(MediaProjectionScreenshoter.class.getSimpleName());
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    @Override
    @DebugLog
    public void takeScreenshot(@Nullable String trigger, @NonNull Intent resultData, int resultCode) {
        // A request that arrives during a capture returns here without replacing the stored
        // consent result.
        if (screenshotRunning.get()) {
            Timber.d("skipping taking screenshot, already running...");
            return;
        }

        screenshotRunning.set(true);
        // Stored before delegating because takeScreenshot(File) reads them to get the projection.
        this.resultData = resultData;
        this.resultCode = resultCode;

        super.takeScreenshot(trigger);
    }

    @Override
    public void onImageSaved(@Nullable File file) {
        this.onScreenshotTaken(file == null ? null : (Image) file);
    }

    @Override
    protected void onScreenshotTaken(Image screenshot) {
        super.onScreenshotTaken(screenshot);
        try {
            releaseResources();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            screenshotRunning.set(false);
        }
    }

    @Override
    protected void takeScreenshot(File imagePath) {
        // get real screen size
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        assert windowManager != null;
        //noinspection ConstantConditions
        windowManager.getDefaultDisplay().getRealSize(screenSize);

        // Resets the listener's per-capture state so results from an earlier capture do not carry
        // over.
        imageSaver.screenSize = screenSize;
        imageSaver.saved = false;
        imageSaver.attempts = 0;

        // get media projection
        final MediaProjectionManager projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        assert projectionManager != null;
        mediaProjection = projectionManager.getMediaProjection(resultCode, resultData);
        if (mediaProjection == null) {
            throw new IllegalStateException(String.format("media projection is null for result=%d data=%s", resultCode, ObjectUtils.toString(resultData)));
        }

        // RGBA_8888 at screen size, holding up to 4 images at once before the listener must
        // consume them.
        imageReader = ImageReader.newInstance(screenSize.x, screenSize.y, PixelFormat.RGBA_8888, 4);
        imageReader.setOnImageAvailableListener(imageSaver, handler);

        // create virtual display depending on device width / height
        try {
            // The virtual display uses the screen's size and density and draws into the reader's
            // surface, which produces the frames the listener receives.
            virtualDisplay = mediaProjection.createVirtualDisplay("MediaProjectionScreenshoter", screenSize.x, screenSize.y, context.getResources().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, imageReader.getSurface(), null, null);
        } catch (SecurityException ex) {
            // The user is asked to restart, and the exception is rethrown to the caller.
            notificationFactory.notifyToRestartOnScreenshotSaveError();
            throw ex;
        }

    }

    @Override
    public void destroy() {
        // Releases any capture in flight and then stops the callback thread; after this the
        // instance cannot receive frames.
        releaseResources();

        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    /**
     * The display is released first so nothing keeps drawing into the reader's surface, then the
     * reader is closed, then the projection is stopped. Each field is nulled, so a second call
     * does nothing.
     */
    private void releaseResources() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }

        if (imageReader != null) {
            try {
                imageReader.close();
            } catch (Exception e) {
                // might happen, ignore
            }
            imageReader = null;
        }

        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }
}
