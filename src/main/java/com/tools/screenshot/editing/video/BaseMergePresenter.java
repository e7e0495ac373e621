/*
 * Shared presenter logic for the merge screen: it sets up the empty-list placeholder, runs a merge
 * callable supplied by a subclass through TaskExecutorDialog, and prunes items whose files have
 * vanished. Pruning hands a snapshot to FilterExistingItemsCallable on a background thread.
 * RemoveDeletedItemsContinuation then runs on the UI thread and pushes the result back to the view
 * held here. Subclasses plug in by overriding createMergeCallable and mergeImages.
 */
package com.tools.screenshot.editing.video;

import ab.utils.CollectionUtils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import bolts.Task;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

abstract class BaseMergePresenter implements MergeItemsPresenter {
  final WeakReference<MergeItemsView> view;
  final Analytics analytics;

  BaseMergePresenter(MergeItemsView view, Analytics analytics) {
    // Held weakly so this presenter does not keep the view reachable; every reader must check
    // get() for null.
    this.view = new WeakReference<>(view);
    this.analytics = analytics;
  }

  @Override
  public void setup(EmptyListView emptyView,
      final FastItemAdapter<MergeableItem> adapter) {
    // The application context is captured so the provider can resolve its message later without
    // keeping the empty view's context.
    final Context context = emptyView.getContext().getApplicationContext();
    emptyView.setProvider(new EmptyViewDetailsProvider() {
      @Override
      public int typeIcon() {
        return R.drawable.ic_add_white_24dp;
      }

      @Nullable
      @Override
      public CharSequence path() {
        return null;
      }

      @Override
      public CharSequence message() {
        return context.getString(R.string.empty_merge_list_message);
      }

      @Override
      public boolean showEmptyListView() {
        // Evaluated on each call, so the placeholder follows the adapter's current item count.
        return adapter.getItemCount() == 0;
      }
    });
  }

  @Override
  public void mergeVideos(Activity activity, FastItemAdapter<MergeableItem> adapter) {
    final Callable<TaskExecutorDialog.OperationResult> callable =
        createMergeCallable(activity, adapter.getAdapterItems());
    if (callable != null) {
      TaskExecutorDialog.execute(activity, callable);
    }
    // The event is logged whether or not a callable was produced.
    analytics.logEvent("merge_videos");
  }

  @Override
  public void mergeImages(Activity activity, FastItemAdapter<MergeableItem> adapter,
      boolean horizontalMerge) {
    throw new UnsupportedOperationException("child class must override it");
  }

  @Override
  public void removeDeletedItems(List<MergeableItem> items) {
    if (CollectionUtils.isEmpty(items)) {
      Timber.d("list is empty");
      return;
    }
    // The background task gets its own snapshot, so later changes to the caller's list do not run
    // concurrently with filtering.
    final List<MergeableItem> itemsCopy = new ArrayList<>(items);
    Task.callInBackground(new FilterExistingItemsCallable(itemsCopy))
        .continueWith(new RemoveDeletedItemsContinuation(this), Task.UI_THREAD_EXECUTOR);
  }

  @Nullable
  Callable<TaskExecutorDialog.OperationResult> createMergeCallable(Activity activity, List<MergeableItem> items) {
    // By default no callable is made, so mergeVideos only logs the event unless a subclass
    // overrides this.
    return null;
  }
}
