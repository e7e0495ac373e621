/*
 * Describes a category title row and its view holder. FaqHeaderAdapter reuses this holder and its
 * item_category layout to draw sticky section headers, using title as the header text and
 * categoryId as the header id.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.util.List;

final class CategoryItem extends AbstractItem {

    /**
     * These are plain mutable fields with no constructor, so they stay null and 0 until assigned.
     */
    String title;
    long categoryId;

    @Override
    public int getType() {
        return R.id.adapter_item_type_category;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category;
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        super.bindView(holder, payloads);
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.titleView.setText(title);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull View v) {
        return new CategoryViewHolder(v);
    }

    @Override
    public void unbindView(@NonNull RecyclerView.ViewHolder holder) {
        super.unbindView(holder);

        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Clearing the text on unbind keeps a recycled holder from showing a stale title before it
        // is bound again.
        viewHolder.titleView.setText(null);
    }

    final static class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.category);
        }
    }
}
