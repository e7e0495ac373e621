/*
 * UI-thread step after FilterExistingItemsCallable: it passes the filtered items to the
 * presenter's view for removal, and only logs when there are none.
 */
package com.tools.screenshot.editing.video;

import ab.utils.CollectionUtils;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

import timber.log.Timber;

/**
 * Removes deleted items(if any) from the UI list
 */
final class RemoveDeletedItemsContinuation implements Continuation<List<MergeableItem>, Void> {
  private final BaseMergePresenter presenter;

  RemoveDeletedItemsContinuation(BaseMergePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Void then(Task<List<MergeableItem>> task) {
    // A task without a result, such as a faulted one, yields null here, which is handled like an
    // empty list.
    final List<MergeableItem> result = task.isCompleted() ? task.getResult() : null;
    if (CollectionUtils.isEmpty(result)) {
      Timber.d("nothing got deleted");
    } else {
      // The view is weakly held and may be gone by the time the background work ends.
      if (presenter.view.get() != null) {
        presenter.view.get().removeDeletedItems(result);
      }
    }
    return null;
  }
}
