package com.tools.screenshot.editing.video;

import android.net.Uri;

import java.util.List;

/**
 * The list of items to merge, as the presenters and load continuations update it.
 */
interface MergeItemsView {
  void addNewItem(MergeableItem mergeableItem);

  void removeDeletedItems(List<MergeableItem> items);

  void loadItem(Uri data);

  void showLoadingItemFailedMessage(CharSequence msg);
}
