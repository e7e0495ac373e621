/*
 * Finishes a zoom-out. Whether the animation ends or is cancelled, it shows the source image
 * again, hides the zoomed view and clears the shared animatorSet.
 */
package ab.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ZoomCloseListener extends AnimatorListenerAdapter {
    final ZoomClickListener clickListener;

    ZoomCloseListener(ZoomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel is handled the same way as end, so an interrupted zoom-out still makes the source
        // image visible again.
        clickListener.target.sourceView.setAlpha(1f);
        clickListener.target.zoomedView.setVisibility(View.GONE);
        clickListener.target.animator.animatorSet = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        clickListener.target.sourceView.setAlpha(1f);
        clickListener.target.zoomedView.setVisibility(View.GONE);
        clickListener.target.animator.animatorSet = null;
    }
}
