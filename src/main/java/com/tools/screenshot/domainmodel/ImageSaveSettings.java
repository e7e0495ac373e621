package com.tools.screenshot.domainmodel;

import android.graphics.Bitmap;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bitmaps to image files, in the format the screenshot settings name when none is given.
 */
final class ImageSaveSettings {

    final ScreenshotSettings preferences;

    ImageSaveSettings(ScreenshotSettings preferences) {
        this.preferences = preferences;
    }

    /**
     * Creates the parent directory when missing. False when the bitmap could not be encoded.
     */
    static boolean writeBitmap(Bitmap bitmap, Bitmap.CompressFormat compressFormat, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("could not create dir=" + dir);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(compressFormat, 100, out);
        }
    }
}
