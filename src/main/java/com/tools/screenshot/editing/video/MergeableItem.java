/*
 * Base list item for the merge screen. It loads a file's thumbnail into a recycler row and wires
 * the row's remove button to an ActionProvider. FastAdapter calls getViewHolder, bindView and
 * unbindView; these cast the generic holder to MergeableItemViewHolder and forward to
 * createViewHolder, bindItemView and unbindItemView, which subclasses override to bind their own
 * views.
 */
package com.tools.screenshot.editing.video;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.doodle.common.utils.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;

import java.io.File;
import java.util.List;

/**
 * Responsibility: simple merge item(for reuse in recycler view).
 * <p>
 * Manages: state of view & data - e.g. file and click listeners etc
 * <p>
 */
abstract class MergeableItem extends AbstractItem<MergeableItem, RecyclerView.ViewHolder> {

    /**
     * A callback owned by whoever holds the list; the item only reports which item asked to be
     * removed.
     */
    interface ActionProvider {
        void remove(@NonNull MergeableItem item);
    }

    final File file;
    private final ActionProvider actionProvider;
    /**
     * Built once per item and reused on every bind; it passes this item so the provider removes
     * the right entry.
     */
    private final View.OnClickListener removeListener = v -> MergeableItem.this.actionProvider.remove(MergeableItem.this);

    @Override
    public int getType() {
        return R.id.adapter_item_type_mergeable;
    }

    MergeableItem(ActionProvider actionProvider, File file) {
        this.actionProvider = actionProvider;
        this.file = file;
    }

    public void bindItemView(MergeableItemViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        // Glide loads the file asynchronously and center-crops it to fill the image view.
        Glide.with(viewHolder.imageView.getContext()).load(file).centerCrop().into(viewHolder.imageView);
        viewHolder.remove.setOnClickListener(removeListener);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        // The cast holds because getViewHolder builds holders through createViewHolder, which
        // subclasses override to return their own holder subtype.
        bindItemView((MergeableItemViewHolder) holder, payloads);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return createViewHolder(v);
    }

    public MergeableItemViewHolder createViewHolder(View v) {
        return new MergeableItemViewHolder(v);
    }

    public void unbindItemView(MergeableItemViewHolder holder) {
        super.unbindView(holder);
        // Clearing cancels any pending load, so a recycled row does not later show this item's
        // image.
        Glide.clear(holder.imageView);
    }

    @Override
    public void unbindView(RecyclerView.ViewHolder holder) {
        unbindItemView((MergeableItemViewHolder) holder);
    }

    static class MergeableItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dot) View dot;
        @BindView(R.id.image_view) ImageView imageView;
        @BindView(R.id.remove) View remove;

        MergeableItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The dot is tinted with the theme's colorPrimaryDark once, when the holder is
            // created, not on each bind.
            ViewUtils.setBackgroundColor(dot, UIUtils.getThemeColor(view.getContext(), R.attr.colorPrimaryDark));
        }
    }
}
