package app.doodle.common.utils;

import android.graphics.Bitmap;

import ab.utils.Function;

/**
 * Holds how a source T is decoded to a Bitmap, e.g. {@code BitmapFactory::decodeFile}.
 */
public class BitmapDecoder<T> {

    private final Function<T, Bitmap> decodeFunction;

    public BitmapDecoder(Function<T, Bitmap> decodeFunction) {
        this.decodeFunction = decodeFunction;
    }

    /**
     * Decodes the source and, when it is larger, scales it down to fit width x height with its
     * aspect ratio kept. Null when the source can't be decoded.
     */
    public Bitmap scale(T source, int width, int height) {
        Bitmap bitmap = decodeFunction.apply(source);
        if (bitmap == null || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
            return bitmap;
        }
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }
}
