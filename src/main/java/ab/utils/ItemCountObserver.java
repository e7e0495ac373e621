/*
 * Keeps an empty-state view in step with a RecyclerView adapter. After each change notification it
 * reads the adapter's current item count and shows emptyView only when that count is zero. It acts
 * only once registered as the adapter's data observer, and only on later notifications, so the
 * view's starting visibility is up to the caller.
 */
package ab.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemCountObserver extends RecyclerView.AdapterDataObserver {

    private final RecyclerView.Adapter adapter;
    private final View emptyView;

    public ItemCountObserver(RecyclerView.Adapter adapter, View emptyView) {
        this.adapter = adapter;
        this.emptyView = emptyView;
    }

    private void updateVisibility(int itemCount) {
        // GONE rather than INVISIBLE, so a hidden empty view takes no layout space.
        emptyView.setVisibility(itemCount > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Each callback rereads getItemCount instead of working from the range arguments, so the
        // result is right however the ranges add up.
        updateVisibility(adapter.getItemCount());
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        updateVisibility(adapter.getItemCount());
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        updateVisibility(adapter.getItemCount());
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        updateVisibility(adapter.getItemCount());
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        updateVisibility(adapter.getItemCount());
    }
}
