/*
 * Pulls the Bitmap out of an ImageView, but only when its drawable is a BitmapDrawable.
 */
package ab.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import timber.log.Timber;

public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    @Nullable
    public static Bitmap getBitmap(ImageView imageView) {
        if (imageView == null) {
            return null;
        }

        Drawable drawable = imageView.getDrawable();

        // A null drawable also fails instanceof, so an empty ImageView logs an error and returns
        // null. A null ImageView returns null without logging.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        } else {
            Timber.e("image view drawable is not bitmap drawable");
            return null;
        }
    }
}
