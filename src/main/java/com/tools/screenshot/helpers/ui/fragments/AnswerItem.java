/*
 * Represents the single answer row shown under an expanded question in the FAQ list. It stores the
 * answer text to display, plus the section title and id copied from its question. The
 * sticky-header adapter reads those two values so that the answer row gets the same header as the
 * question above it.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.util.List;

final class AnswerItem extends AbstractItem implements ISubItem {

    @NonNull
    private final String answerText;
    @NonNull
    final String sectionTitle;
    final long sectionId;
    /**
     * Set directly by the fragment when the answer is built, or through withParent by the
     * expandable extension; getParent returns it.
     */
    QuestionItem parentQuestion;

    AnswerItem(@NonNull String answerText, @NonNull String sectionTitle, long sectionId) {
        this.answerText = answerText;
        this.sectionTitle = sectionTitle;
        this.sectionId = sectionId;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_type_answer;
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.item_answer;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        ((AnswerViewHolder) holder).answerView.setText(answerText);
    }

    @Override
    public Object withParent(IItem parent) {
        // Because of this cast, any parent other than a QuestionItem throws ClassCastException.
        this.parentQuestion = (QuestionItem) parent;
        return this;
    }

    @Override
    public IItem getParent() {
        return parentQuestion;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new AnswerViewHolder(v);
    }

    final static class AnswerViewHolder extends RecyclerView.ViewHolder {

        TextView answerView;

        AnswerViewHolder(View itemView) {
            super(itemView);
            answerView = itemView.findViewById(R.id.answer);
        }
    }
}
