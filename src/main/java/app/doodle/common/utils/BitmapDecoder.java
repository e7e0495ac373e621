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
}
