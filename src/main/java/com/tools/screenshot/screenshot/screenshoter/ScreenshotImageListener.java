/*
 * Turns frames from an ImageReader into one saved screenshot, trying a limited number of frames.
 * onImageAvailable counts each call through acquireImage and skips the first frame. Later frames
 * go through imageToBitmap and planeToBitmap into a Bitmap sized from screenSize, which the domain
 * model then saves. The saved and attempts fields carry over between callbacks, so
 * OnImageSavedListener receives the saved image, or null once attempts reach the limit without
 * success. screenSize must be assigned before any frame is converted.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;

import hugo.weaving.DebugLog;

import java.io.File;
import java.nio.ByteBuffer;

import permissions.dispatcher.PermissionUtils;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.KITKAT)
final class ScreenshotImageListener implements ImageReader.OnImageAvailableListener {

    private final Context context;
    private final OnImageSavedListener listener;
    private final DomainModel domainModel;
    private final ScreenshotNotificationFactory notifier;

    /**
     * Read by planeToBitmap for the pixel width and height, and never assigned in this class, so
     * the owner must set it before frames arrive. If it is still null, conversion fails inside
     * imageToBitmap and the frame counts as unusable.
     */
    Point screenSize;

    private final int maxAttempts;
    /**
     * Incremented once per acquireImage call, whether or not an image was obtained, and compared
     * against maxAttempts to stop retrying.
     */
    int attempts = 0;

    /**
     * Once true, every later callback returns at once, so a successful save is reported only once.
     */
    boolean saved = false;

    ScreenshotImageListener(Context context,
                            DomainModel domainModel,
                            OnImageSavedListener listener,
                            ScreenshotNotificationFactory notifier) {
        // The application context is kept so that this listener does not hold on to an Activity;
        // it is used only for the permission check.
        this.context = context.getApplicationContext();

        this.domainModel = domainModel;
        this.listener = listener;
        this.notifier = notifier;

        // Because the first frame is skipped, a limit of 4 leaves calls 2, 3 and 4 to attempt a
        // save.
        maxAttempts = 4;
    }

    @DebugLog
    @Override
    public final void onImageAvailable(ImageReader reader) {
        if (saved) {
            Timber.d("already saved an image");
            return;
        }

        // When an earlier call already reached the limit, no frame is acquired and null is
        // reported again.
        if (attempts == maxAttempts) {
            listener.onImageSaved(null);
            return;
        }

        // acquireImage increments attempts before the check below, so on the first call attempts
        // is already 1 and that frame is skipped.
        Image image = acquireImage(reader);
        try {
            // the first acquired image is skipped
            if (attempts > 1 && image != null) {
                Bitmap bitmap = imageToBitmap(image);
                if (bitmap != null) {
                    // A null result from save counts as a failure and leaves saved false, so the
                    // next frame is tried.
                    com.tools.screenshot.domainmodel.Image savedImage = domainModel.save(bitmap);
                    // The pixels are no longer needed once save returns, so the bitmap memory is
                    // released at once.
                    bitmap.recycle();
                    saved = savedImage != null;

                    if (saved) {
                        listener.onImageSaved(savedImage);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure in conversion or saving ends up here, and the storage permission state
            // is logged with it to separate a missing permission from other causes.
            boolean isStorageGranted = PermissionUtils.hasSelfPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            Timber.e(new RuntimeException("Screenshot not saved. Write storage permission=" + isStorageGranted, e));

        } finally {
            if (image != null) {
                // Closing returns the buffer to the reader; acquireLatestImage fails when the
                // reader's maximum number of images is still held open.
                image.close();
            }
        }

        // Checked after the attempt that used the last allowed call. For example, on call 4 with
        // no successful save the listener gets null, and a notification is shown only when
        // external storage is not mounted.
        if (!saved && (attempts == maxAttempts)) {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                notifier.notifyExternalStorareIsNotWritable();
            }

            listener.onImageSaved(null);
        }
    }

    /**
     * @return null if the bitmap could not be created.
     */
    @Nullable
    @DebugLog
    private Bitmap imageToBitmap(Image image) {
        Bitmap bitmap = null;

        try {
            bitmap = planeToBitmap(image);
        } catch (Exception e) {
            Timber.e(e, "failed to get bitmap from captured image");
        }

        return bitmap;
    }

    /**
     * Copies plane 0 into a bitmap wide enough to hold each row's padding, then crops it to
     * screenSize. Example: width 1080, pixel stride 4 and row stride 4352 give rowPadding 4352 -
     * 4320 = 32 bytes, a bitmap 1088 pixels wide, and a crop back to 1080. Throws when the planes
     * or the buffer are missing or no bitmap can be allocated; imageToBitmap turns these into
     * null.
     */
    @Nullable
    private Bitmap planeToBitmap(Image image) {
        Image.Plane[] planes = image.getPlanes();

        if (planes == null) {
            throw new RuntimeException(String.format("image=%s, does not have planes", image.toString()));
        }

        ByteBuffer buffer = planes[0].getBuffer();
        if (buffer == null) {
            throw new RuntimeException(String.format("image=%s, planes[0], buffer is null", image.toString()));
        }

        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        int rowPadding = rowStride - pixelStride * screenSize.x;

        // create bitmap
        Bitmap bitmap = createBitmapSafely(rowPadding, pixelStride, Bitmap.Config.ARGB_8888, screenSize); /* Good quality */
        // If ARGB_8888 runs out of memory, the smaller RGB_565 config is tried.
        if (bitmap == null) {
            bitmap = createBitmapSafely(rowPadding, pixelStride, Bitmap.Config.RGB_565, screenSize);

            if (bitmap == null) {
                throw new IllegalStateException("could not create bitmap");
            }
        }

        bitmap.copyPixelsFromBuffer(buffer);
        buffer.clear();

        // crop away the row padding
        try {
            Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenSize.x, screenSize.y);
            // Bitmap.createBitmap may return the source object itself, and recycling it in that
            // case would destroy the result.
            if (dstBitmap != bitmap) {
                bitmap.recycle();
                bitmap = dstBitmap;
            }
        } catch (OutOfMemoryError e) {
            // If cropping runs out of memory, the padded bitmap is returned uncropped, with the
            // padding columns on its right edge.
            Timber.d(e, "Out of memory when cropping bitmap of screen size");
        }

        return bitmap;
    }

    @DebugLog
    @Nullable
    private Image acquireImage(ImageReader reader) {
        Image image = null;

        try {
            image = reader.acquireLatestImage();

        } catch (UnsupportedOperationException e) {
            Timber.d(e, "Failed to acquire latest image from image reader");

        } catch (RuntimeException e) {
            Timber.d(e, "Image reader context is not initialized");

        } catch (Exception e) {
            Timber.e(e, "Failed to acquire latest image from image reader");

        } finally {
            attempts++;
        }

        return image;
    }

    /**
     * The width is screenSize.x plus the padding in whole pixels, using integer division by
     * pixelStride. An OutOfMemoryError is logged and yields null, so the caller can try another
     * config.
     */
    private static Bitmap createBitmapSafely(int padding, int pixelStride, Bitmap.Config config, Point screenSize) {
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(screenSize.x + padding / pixelStride, screenSize.y, config);
        } catch (OutOfMemoryError e) {
            Timber.e("got out of memory error for config=%s", config);
        }

        return bmp;
    }

    /**
     * Receives the saved image, or null when no frame could be saved within the allowed attempts.
     */
    interface OnImageSavedListener {
        void onImageSaved(@Nullable File imageFile);
    }
}
