/*
 * Filters a snapshot of the given items with MissingFilePredicate, leaving the caller's list
 * untouched; BaseMergePresenter runs it in the background and hands the result to
 * RemoveDeletedItemsContinuation.
 */
package com.tools.screenshot.editing.video;

import ab.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Collects the items whose files no longer exist
 */
final class FilterExistingItemsCallable implements Callable<List<MergeableItem>> {
  private final List<MergeableItem> items;

  FilterExistingItemsCallable(List<MergeableItem> items) {
    this.items = items;
  }

  @Override
  public List<MergeableItem> call() {
    // Filtering happens in place on this copy, which is then returned, so the stored list is never
    // modified.
    final List<MergeableItem> list = new ArrayList<>(items);
    CollectionUtils.filter(list, MissingFilePredicate.INSTANCE);
    return list;
  }
}
