package com.tools.screenshot.ui.settings.recorder;

import ab.utils.SafeParser;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImagePathPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageSizePreference;

/**
 * Read-only view of the image overlay: the picked image, its opacity and its size.
 */
public class ImageSettings {

    private final Context context;
    private final SharedPreferences sharedPreferences;

    public ImageSettings(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Shows the picked image, when it can be read, at the chosen opacity. The size is set on the
     * view's layout params only when asked, since overlay windows are sized by their window.
     */
    public void apply(ImageView imageView, boolean applySize) {
        String path = sharedPreferences.getString(ImagePathPreference.KEY, null);
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        imageView.setAlpha(ImageOpacityPreference.getOpacity(SafeParser.parseInt(
                sharedPreferences.getString(ImageOpacityPreference.KEY, null), ImageOpacityPreference.DEFAULT)));
        if (applySize) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = layoutParams.height = size();
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Size in pixels.
     */
    public int size() {
        return ImageSizePreference.getSize(context, sharedPreferences.getString(ImageSizePreference.KEY, ImageSizePreference.DEFAULT_DP));
    }
}
