/*
 * Represents an expandable FAQ question row whose sub-item is its answer. Binding sets the
 * question text and an arrow icon chosen from the current expand state. The row also keeps the
 * section title and id that FaqHeaderAdapter reads to place it under its sticky header.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem;
import com.tools.screenshot.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class QuestionItem extends AbstractExpandableItem {

    /**
     * Maps expand state to an arrow drawable: false gives the down arrow and true gives the up
     * arrow. Both keys are present, so a lookup always returns a drawable id.
     */
    private static final Map<Boolean, Integer> expandIcons;

    static {
        expandIcons = new HashMap<>();
        expandIcons.put(false, R.drawable.ic_keyboard_arrow_down_black_24dp);
        expandIcons.put(true, R.drawable.ic_keyboard_arrow_up_black_24dp);
    }

    @NonNull
    private final String questionText;
    @NonNull
    final String sectionTitle;
    final long sectionId;

    QuestionItem(@NonNull String questionText, @NonNull String sectionTitle, long sectionId) {
        this.questionText = questionText;
        this.sectionTitle = sectionTitle;
        this.sectionId = sectionId;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_type_question;
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.item_question;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
        viewHolder.questionView.setText(questionText);
        // isExpanded is boxed to a Boolean key. A collapsed question shows the down arrow; after
        // it is expanded and rebound by the click handler's notifyItemChanged, it shows the up
        // arrow.
        viewHolder.expandIconView.setImageResource(expandIcons.get(isExpanded()));
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull View v) {
        return new QuestionViewHolder(v);
    }

    @Override
    public void unbindView(RecyclerView.ViewHolder holder) {
        super.unbindView(holder);
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        questionViewHolder.questionView.setText(null);
        // Clearing both views keeps a recycled holder from showing a stale question or icon.
        questionViewHolder.expandIconView.setImageDrawable(null);
    }

    final static class QuestionViewHolder extends RecyclerView.ViewHolder {

        TextView questionView;
        ImageView expandIconView;

        QuestionViewHolder(View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.question);
            expandIconView = itemView.findViewById(R.id.expand_status);
        }
    }
}
