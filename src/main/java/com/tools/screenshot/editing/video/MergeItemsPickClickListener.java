/*
 * Click listener that forwards each click on its view to the activity's pickItem method, keeping a
 * strong reference to the activity.
 */
package com.tools.screenshot.editing.video;

import android.view.View;

final class MergeItemsPickClickListener implements View.OnClickListener {
  private final MergeItemsActivity activity;

  MergeItemsPickClickListener(MergeItemsActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.pickItem();
  }
}
