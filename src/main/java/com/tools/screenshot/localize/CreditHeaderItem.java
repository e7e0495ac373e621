package com.tools.screenshot.localize;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

/**
 * Header of a group of credits; the group is the credits with the same headerId.
 */
final class CreditHeaderItem extends AbstractItem<CreditHeaderItem, CreditHeaderItem.CreditHeaderItemViewHolder> {
    long headerId;

    @Override
    public int getType() {
        return R.id.adapter_item_type_credit_header;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_credit_header;
    }

    @NonNull
    @Override
    public CreditHeaderItemViewHolder getViewHolder(@NonNull View v) {
        return new CreditHeaderItemViewHolder(v);
    }

    static final class CreditHeaderItemViewHolder extends RecyclerView.ViewHolder {
        CreditHeaderItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
