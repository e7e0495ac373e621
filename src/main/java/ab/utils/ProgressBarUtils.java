/*
 * Wraps a ProgressBar in a chainable decorator whose preset turns it into a white, indeterminate
 * spinner the size of a menu item.
 */
package ab.utils;

import android.graphics.Color;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public final class ProgressBarUtils {
    private ProgressBarUtils() {
    }

    public static ProgressBarDecorator decorate(ProgressBar progressBar) {
        return new ProgressBarDecorator(progressBar);
    }

    public static class ProgressBarDecorator {
        private final ProgressBar progressBar;

        ProgressBarDecorator(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public ProgressBarDecorator forMenu() {
            // The same dimension is used for width and height, so the bar is square.
            int size = progressBar.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.menu_item_size);
            // Replaces any existing layout params with plain ViewGroup params, dropping any
            // margins or weights set earlier.
            progressBar.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            progressBar.setIndeterminate(true);
            // Tints only the indeterminate drawable, the one shown after setIndeterminate(true).
            DrawableCompat.setTint(progressBar.getIndeterminateDrawable(), Color.WHITE);
            return this;
        }

        public ProgressBar get() {
            return progressBar;
        }
    }
}
