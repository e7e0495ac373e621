package ab.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that shows the loaded image in zoomedView and animates it from sourceView's
 * on-screen bounds to the container's.
 */
final class ZoomTarget extends SimpleTarget {

    final ImageViewAnimator animator;
    final ImageView zoomedView;
    final ImageView sourceView;
    final ViewGroup container;

    ZoomTarget(ImageViewAnimator imageViewAnimator, ImageView zoomedView, ImageView sourceView, ViewGroup container) {
        this.animator = imageViewAnimator;
        this.zoomedView = zoomedView;
        this.sourceView = sourceView;
        this.container = container;
    }

    @Override
    public final void onResourceReady(Object object, GlideAnimation glideAnimation) {
        GlideDrawable resource = (GlideDrawable) object;
        // Stops an earlier zoom so two sets never drive the same view properties. Its cancel
        // listener clears the field before the new set is stored.
        if (animator.animatorSet != null)
            animator.animatorSet.cancel();
        zoomedView.setImageDrawable(resource);

// Construct and run the parallel animation of the four translation and
// scale properties (X, Y, SCALE_X, and SCALE_Y).
        float startScale;
        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

// The container view is the aspect ratio reference.
// When the background view starts as the startBounds, it should scale
// to the container size and offset to center in the final bounds.
        sourceView.getGlobalVisibleRect(startBounds);
        container.getGlobalVisibleRect(finalBounds, globalOffset);
        // Both rects are shifted by the container's global offset, so they are measured from the
        // container's top-left.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        // Adjust the start bounds to be the same aspect ratio as the final bounds using the
// "center crop" technique. This prevents undesirable stretching during the animation.
// Also calculate the start scaling factor (the end scaling factor is always 1.0).
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            // Example: a 1000x500 container (ratio 2) and a 100x100 source (ratio 1) give
            // startScale 100/500 = 0.2 and startWidth 200. deltaWidth is 50, so the start bounds
            // widen to 200x100 around the same centre.
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
        // Set the visibility to VISIBLE without initiating layout.
// This is equivalent to {@code View.INVISIBLE} but is more efficient.
// Make the background view invisible until the zoomed view is ready.
        sourceView.setAlpha(0f);

        zoomedView.setVisibility(View.VISIBLE);
// Set the pivot point for SCALE_X and SCALE_Y transformations to the top-left corner of
// the zoomed in view (the default is the center of the view).
        zoomedView.setPivotX(0f);
        // With a top-left pivot, animating X/Y to startBounds.left/top puts the scaled view's
        // corner exactly on the start rect.
        zoomedView.setPivotY(0f);
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(zoomedView, View.X,
                startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(zoomedView, View.Y,
                        startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(zoomedView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(zoomedView, View.SCALE_Y, startScale, 1f));
        // The platform's short animation time. The same value is passed on so the zoom-out takes
        // as long as the zoom-in.
        int mShortAnimationDuration = sourceView.getContext().getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        set.setDuration(mShortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ZoomAnimatorListener(this));
        set.start();
        // Stored so a tap or destroy can cancel it.
        animator.animatorSet = set;
        // startBounds and startScale are handed over so the zoom-out returns to exactly where the
        // zoom-in began.
        zoomedView.setOnClickListener(new ZoomClickListener(this, startBounds, startScale, mShortAnimationDuration));
    }
}
