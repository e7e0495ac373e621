/*
 * A grid item decoration that keeps one margin between cells and around the grid's edges.
 */
package ab.utils;

import android.graphics.Rect;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    public static class MarginDecoration extends RecyclerView.ItemDecoration {
        private final int margin;
        private final int spanCount;

        public MarginDecoration(@IntRange(from = 0) int margin, @IntRange(from = 0) int spanCount) {
            this.margin = margin;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            int pos = parent.getChildLayoutPosition(view);
            // Each item gets right and bottom margins; only the first row adds a top margin and
            // only the first column adds a left one, so inner gaps are one margin, not two. With
            // spanCount 3, position 0 gets all four, position 3 gets left, right and bottom, and
            // position 4 gets only right and bottom.
            outRect.right = margin;
            outRect.bottom = margin;
            if (pos < spanCount) {
                outRect.top = margin;
            }

            if ((pos % spanCount) == 0) {
                outRect.left = margin;
            }
        }
    }
}
