/*
 * Declares what a MergeItemsActivity hands to its presenter, from dependency setup through saving
 * and restoring list state to merging. Most methods are given the FastItemAdapter of
 * MergeableItems, so an implementation can work on the activity's list without holding it.
 */
package com.tools.screenshot.editing.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.Menu;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.util.List;

/**
 * Drives a MergeItemsActivity: fills, restores and saves its list, adds picked items and merges
 * them.
 */
interface MergeItemsPresenter {
  void init(AppComponent appComponent);

  void setup(EmptyListView emptyView, FastItemAdapter<MergeableItem> adapter);

  /**
   * Receives the saved Bundle along with the adapter and empty view to fill; saveInstanceState is
   * the matching writer.
   */
  void restore(MergeItemsActivity activity, Bundle savedInstanceState,
      FastItemAdapter<MergeableItem> adapter, EmptyListView emptyListView);

  boolean onClick(Activity activity, MergeableItem item);

  void saveInstanceState(Bundle outState, FastItemAdapter<MergeableItem> adapter);

  boolean handleActivityResult(MergeItemsActivity activity, int requestCode, int resultCode,
      Intent data);

  void removeDeletedItems(List<MergeableItem> items);

  void addNewItem(Activity activity, CoordinatorLayout coordinatorLayout);

  void setupMenu(MergeItemsActivity activity, Menu menu, FastItemAdapter<MergeableItem> adapter);

  void mergeVideos(Activity activity, FastItemAdapter<MergeableItem> adapter);

  /**
   * horizontally has the same meaning here as in BitmapsPreview.add.
   */
  void mergeImages(Activity activity, FastItemAdapter<MergeableItem> adapter,
      boolean horizontally);

  void loadItem(MergeItemsActivity activity, Uri uri);
}
