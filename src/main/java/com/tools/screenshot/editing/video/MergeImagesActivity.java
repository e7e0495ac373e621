/*
 * Binds the shared merge-list screen to the image presenter, passing this activity as its view
 * plus an analytics instance.
 */
package com.tools.screenshot.editing.video;

import android.support.annotation.NonNull;

import com.tools.screenshot.analytics.AnalyticsFactory;

public class MergeImagesActivity extends MergeItemsActivity {

  @NonNull @Override
  final MergeItemsPresenter createPresenter() {
    return new MergeImagesActivityPresenter(this, AnalyticsFactory.create(this));
  }
}
