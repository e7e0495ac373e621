/*
 * Clears the shared animatorSet once the zoom-in animation ends or is cancelled, so later cancel
 * calls do not touch a finished set.
 */
package ab.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ZoomAnimatorListener extends AnimatorListenerAdapter {
    final ZoomTarget target;

    ZoomAnimatorListener(ZoomTarget target) {
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        target.animator.animatorSet = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        target.animator.animatorSet = null;
    }
}
