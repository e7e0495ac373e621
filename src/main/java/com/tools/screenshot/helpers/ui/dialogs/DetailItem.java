package com.tools.screenshot.helpers.ui.dialogs;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.util.List;

/**
 * One row of the details dialog: a label and its value.
 */
public class DetailItem extends AbstractItem<DetailItem, DetailItem.ViewHolder> {

    final String label;
    final String value;

    DetailItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_type_detail;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_detail;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(@NonNull ViewHolder holder, @NonNull List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.label.setText(label);
        holder.value.setText(value);
    }

    @Override
    public void unbindView(@NonNull ViewHolder holder) {
        super.unbindView(holder);
        holder.label.setText(null);
        holder.value.setText(null);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        final TextView label;
        final TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            value = itemView.findViewById(R.id.value);
        }
    }
}
