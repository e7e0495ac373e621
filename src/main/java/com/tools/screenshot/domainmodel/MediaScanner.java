package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import java.io.File;

import timber.log.Timber;

/**
 * Keeps the media store in step with the files the app writes, moves and deletes. The screenshot
 * manager is told about paths the app itself removes, so its observer does not report them.
 */
public class MediaScanner {

    private final Context context;
    final ScreenshotManager observer;

    MediaScanner(Context context, ScreenshotManager observer) {
        this.context = context.getApplicationContext();
        this.observer = observer;
    }

    final void scan(String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Scans an existing file; for a file that is gone, drops its row from the collection instead.
     */
    final void scan(Uri collection, String path) {
        if (new File(path).exists()) {
            scan(path);
        } else {
            remove(collection, path);
        }
    }

    final void remove(Uri collection, String path) {
        try {
            context.getContentResolver().delete(collection, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (RuntimeException e) {
            Timber.e(e, "failed to remove path=%s from %s", path, collection);
        }
    }
}
