/*
 * Decodes images at a reduced power-of-two sample size close to a requested size, and writes
 * bitmaps to files through a small builder. Decoding reads the whole input into memory, measures
 * the image bounds, picks inSampleSize with calculateSampleSize, then decodes the same bytes
 * again. Saving goes save(bitmap).with(format).in(file).
 */
package ab.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public final class BitmapUtils {
    private BitmapUtils() {}

    private static int calculateSampleSize(final BitmapFactory.Options options, final int reqWidth,
        final int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int currentHeight = height / 2;
        int currentWidth = width / 2;
        int sampleSize = 1;
        // Images already within the requested size keep a sample size of 1. Otherwise the halved
        // dimensions are compared: for 4000x3000 with 1000x1000 requested, 2000/1 and 1500/1 both
        // reach 1000, so the size doubles to 2. Then 1500/2 is below 1000 and the loop stops, so
        // the image decodes at 2000x1500.
        if (height > reqHeight || width > reqWidth) {
            // Calculate the largest inSampleSize value that is a power of 2 and keeps
            // both height and width larger than the requested height and width.
            while (currentHeight / sampleSize >= reqHeight && currentWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    public static Bitmap getScaledBitmapOrThrow(final File imageFile, final int reqWidth,
            final int reqHeight) throws IOException {
        // The file stream is closed here; the InputStream overload leaves closing to its caller.
        try (FileInputStream inputStream = new FileInputStream(imageFile)) {
            return BitmapUtils.getScaledBitmapOrThrow(inputStream, reqWidth, reqHeight);
        }
    }

    public static Bitmap getScaledBitmapOrThrow(final InputStream inputStream, final int reqWidth,
            final int reqHeight) throws IOException {
        // Decode bounds only
        final BitmapFactory.Options options =
            new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // The input is buffered whole because it is decoded twice, once for bounds and once for
        // pixels, and a stream cannot be read again.
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        final byte[] chunk = new byte[8192];
        int read;
        while ((read = inputStream.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        final byte[] data = buffer.toByteArray();
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // Calculate inSampleSize
        options.inSampleSize = BitmapUtils.calculateSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // May be null when BitmapFactory cannot decode the bytes.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

        return bitmap;
    }

    public static BitmapSaver save(final Bitmap bitmap) {
        return new BitmapSaver(bitmap);
    }

    public static class BitmapSaver {
        @Nullable
        private Bitmap.CompressFormat format;
        private final Bitmap bitmap;
        private int quality = 100;

        BitmapSaver(final Bitmap bitmap) {
            if (bitmap == null) {
                throw new NullPointerException("Must provide a bitmap");
            }
            this.bitmap = bitmap;
        }

        public boolean in(final File file) {
            if (file == null) {
                throw new IllegalArgumentException("Must provide a file");
            }
            // A null format, whether never set or set through with(null), falls back to JPEG; a
            // quality of zero or less falls back to 100.
            if (this.format == null) {
                this.format = Bitmap.CompressFormat.JPEG;
            }
            if (this.quality <= 0) {
                this.quality = 100;
            }

            FileOutputStream out = null;
            boolean succesful = false;
            try {
                out = new FileOutputStream(file);
            } catch (final FileNotFoundException e) {
                Timber.e(e);
            }

            // When the file could not be opened, the error is already logged and false is
            // returned. Otherwise the stream is closed even if compress throws, and a close
            // failure is only logged.
            if (out != null) {
                try {
                    succesful = this.bitmap.compress(this.format, this.quality, out);
                } finally {
                    try {
                        out.close();
                    } catch (final IOException e) {
                        Timber.e(e);

                    }
                }
            }
            return succesful;
        }

        public BitmapSaver with(final Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }
    }
}
