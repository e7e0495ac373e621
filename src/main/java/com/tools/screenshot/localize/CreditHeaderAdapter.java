/*
 * Supplies the sticky header views and grouping ids for the credits list that TranslateActivity
 * shows. The decoration creates a header view per group and asks getHeaderId for each list
 * position, and consecutive positions with the same id share one header. The FastAdapter must be
 * attached through withFastAdapter before the decoration queries it, since both getHeaderId and
 * getItemCount read it.
 */
package com.tools.screenshot.localize;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.IItem;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.tools.screenshot.R;

import java.util.List;

/**
 * Exists only to supply headers to StickyRecyclerHeadersDecoration. It holds no items of its own:
 * getAdapterItemCount is 0 and position lookups return -1; header ids come from the FastAdapter's
 * items.
 */
final class CreditHeaderAdapter extends AbstractAdapter<IItem> implements StickyRecyclerHeadersAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The view is inflated without a parent, so the layout's own root params are dropped;
        // full-width, wrap-height params are set here instead.
        View view = View.inflate(parent.getContext(), R.layout.item_credit_header, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CreditHeaderItem.CreditHeaderItemViewHolder(view);
    }

    /**
     * Nothing is bound, so every header shows the layout exactly as inflated.
     */
    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final long getHeaderId(int position) {
        IItem item = getFastAdapter().getItem(position);

        // Header items and credit items expose the same headerId field, so a credit groups under
        // the header whose id it shares; any other item gets -1.
        if (item instanceof CreditHeaderItem) {
            CreditHeaderItem header = (CreditHeaderItem) item;
            return header.headerId;

        } else if (item instanceof CreditItem) {
            CreditItem credit = (CreditItem) item;
            return credit.headerId;

        } else {
            return -1;
        }
    }

    @Override
    public List<IItem> getAdapterItems() {
        return null;
    }

    @Override
    public IItem getAdapterItem(int position) {
        return null;
    }

    @Override
    public int getOrder() {
        return -1;
    }

    @Override
    public int getAdapterItemCount() {
        return 0;
    }

    @Override
    public int getAdapterPosition(@NonNull IItem item) {
        return -1;
    }

    @Override
    public int getAdapterPosition(long identifier) {
        return -1;
    }

    @Override
    public int getGlobalPosition(int position) {
        return -1;
    }

    /**
     * The decoration asks for headers of the list's positions, so it counts the list's items.
     */
    @Override
    public int getItemCount() {
        return getFastAdapter().getItemCount();
    }
}
