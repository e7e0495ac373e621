/*
 * A stateless click listener shared by every question row, which forwards each click to
 * FaqFragment.onItemClicked.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

final class ItemClickHandler implements OnClickListener {

    /**
     * One instance can serve every row because the handler keeps no state.
     */
    final static OnClickListener INSTANCE = new ItemClickHandler();

    private ItemClickHandler() {
        // Singleton
    }

    @Override
    public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        return FaqFragment.onItemClicked(adapter, position);
    }
}
