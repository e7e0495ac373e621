package com.tools.screenshot.localize;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.util.List;

/**
 * One credit row: a language and the contributor who translated it. Rows sharing a headerId sit
 * under one sticky header.
 */
final class CreditItem extends AbstractItem<CreditItem, CreditItem.CreditItemViewHolder> {
    long headerId;
    private final String language;
    private final String contributor;

    CreditItem(String language, String contributor) {
        this.language = language;
        this.contributor = contributor;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_type_credit;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_credit;
    }

    @Override
    public void bindView(@NonNull CreditItemViewHolder holder, @NonNull List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.language.setText(language);
        holder.contributor.setText(contributor);
    }

    @Override
    public void unbindView(@NonNull CreditItemViewHolder holder) {
        super.unbindView(holder);
        holder.language.setText(null);
        holder.contributor.setText(null);
    }

    @NonNull
    @Override
    public CreditItemViewHolder getViewHolder(@NonNull View v) {
        return new CreditItemViewHolder(v);
    }

    static final class CreditItemViewHolder extends RecyclerView.ViewHolder {
        final TextView language;
        final TextView contributor;

        CreditItemViewHolder(View itemView) {
            super(itemView);
            language = itemView.findViewById(R.id.language);
            contributor = itemView.findViewById(R.id.contributor);
        }
    }
}
