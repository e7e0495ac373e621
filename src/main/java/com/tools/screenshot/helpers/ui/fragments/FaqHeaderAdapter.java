/*
 * Bridges the FastAdapter rows to the sticky-header decoration. For each row position it looks up
 * the FastAdapter item and derives a header id and title from it. Category rows supply their own
 * fields, while question and answer rows supply the section id and title copied from their
 * question, so a question and its expanded answer fall under the same header.
 */
package com.tools.screenshot.helpers.ui.fragments;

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
 * Supplies the sticky section headers for the rows of the FastAdapter it is given. Its own item
 * list is empty: getAdapterItemCount is 0 and lookups return null or -1, so it contributes no rows
 * of its own.
 */
final class FaqHeaderAdapter extends AbstractAdapter<IItem> implements StickyRecyclerHeadersAdapter {

    @Override
    public int getOrder() {
        return -1;
    }

    @Override
    public int getAdapterItemCount() {
        return 0;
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
    public int getGlobalPosition(int position) {
        return -1;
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
    public int getItemCount() {
        // Reports the full FastAdapter count instead of this adapter's zero, so the decoration
        // considers every row.
        return getFastAdapter().getItemCount();
    }

    @Override
    public long getHeaderId(int position) {
        IItem headerCandidateItem = getFastAdapter().getItem(position);
        if (headerCandidateItem instanceof CategoryItem) {
            return ((CategoryItem) headerCandidateItem).categoryId;
        }
        if (headerCandidateItem instanceof QuestionItem) {
            return ((QuestionItem) headerCandidateItem).sectionId;
        }
        if (headerCandidateItem instanceof AnswerItem) {
            return ((AnswerItem) headerCandidateItem).sectionId;
        }
        // Any other item type gets -1, and so does a null lookup, since instanceof is false for
        // null.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflating with a null parent leaves the view without layout params, so full-width,
        // wrap-height params are set by hand.
        View view = View.inflate(parent.getContext(), R.layout.item_category, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CategoryItem.CategoryViewHolder viewHolder = new CategoryItem.CategoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateHeaderViewHolder always creates a CategoryViewHolder.
        CategoryItem.CategoryViewHolder categoryHolder = (CategoryItem.CategoryViewHolder) holder;
        IItem adapterItem = getFastAdapter().getItem(position);
        // If the row is none of these three types, the holder's text is left as it was.
        if (adapterItem instanceof CategoryItem) {
            categoryHolder.titleView.setText(((CategoryItem) adapterItem).title);
        } else if (adapterItem instanceof QuestionItem) {
            categoryHolder.titleView.setText(((QuestionItem) adapterItem).sectionTitle);
        } else if (adapterItem instanceof AnswerItem) {
            categoryHolder.titleView.setText(((AnswerItem) adapterItem).sectionTitle);
        }
    }
}
