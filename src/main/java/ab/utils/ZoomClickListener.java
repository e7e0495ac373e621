/*
 * Handles a tap on the zoomed image by animating it back to where the zoom began, using the start
 * bounds and scale that ZoomTarget computed. Any running zoom is cancelled first. The new set is
 * then stored in the shared animatorSet, so ImageViewAnimator.destroy can cancel it.
 */
package ab.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class ZoomClickListener implements View.OnClickListener {
    final ZoomTarget target;
    final Rect rect;
    final float scale;
    final int duration;

    ZoomClickListener(ZoomTarget target, Rect rect, float scale, int duration) {
        this.target = target;
        this.rect = rect;
        this.scale = scale;
        this.duration = duration;
    }

    @Override
    public final void onClick(View v) {
        // Cancelling the zoom-in runs its cancel callback, which nulls the field before the new
        // set replaces it.
        if (target.animator.animatorSet != null) {
            target.animator.animatorSet.cancel();
        }

        // Animate the four positioning/sizing properties in parallel,
        // back to their original values.
        AnimatorSet set = new AnimatorSet();
        // Only end values are given, so each property animates from wherever the view is now, even
        // partway through a zoom.
        set.play(ObjectAnimator
                .ofFloat(target.zoomedView, View.X, rect.left))
                .with(ObjectAnimator.ofFloat(target.zoomedView, View.Y, rect.top))
                .with(ObjectAnimator
                        .ofFloat(target.zoomedView, View.SCALE_X, scale))
                .with(ObjectAnimator
                        .ofFloat(target.zoomedView, View.SCALE_Y, scale));
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        // When this set finishes, the close listener restores the source image and hides the
        // zoomed view.
        set.addListener(new ZoomCloseListener(this));
        set.start();
        target.animator.animatorSet = set;
    }
}
