/*
 * Starts a zoom: Glide loads the URL into a ZoomTarget, which animates zoomedView out of
 * sourceView inside container. The zoom listeners share the animatorSet field, storing the running
 * set in it and clearing it when that set ends or is cancelled.
 */
package ab.utils;

import android.animation.AnimatorSet;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageViewAnimator {

    @Nullable
    AnimatorSet animatorSet;

    /**
     * Cancelling runs the current listener's cancel callback, which clears animatorSet.
     */
    public void destroy() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public void zoom(final ImageView sourceView, String imageUrl, final ImageView zoomedView, final ViewGroup container) {
        Glide.with(sourceView.getContext())
                .load(imageUrl)
                .into(new ZoomTarget(this, zoomedView, sourceView, container));
    }
}
