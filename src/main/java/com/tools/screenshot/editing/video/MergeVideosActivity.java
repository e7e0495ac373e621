/*
 * Binds the shared merge-list screen to the video presenter, passing this activity as its view
 * plus an analytics instance.
 */
package com.tools.screenshot.editing.video;

import android.support.annotation.NonNull;

import com.tools.screenshot.analytics.AnalyticsFactory;

public class MergeVideosActivity extends MergeItemsActivity {

  @NonNull @Override
  final MergeItemsPresenter createPresenter() {
    return new MergeVideosActivityPresenter(this, AnalyticsFactory.create(this));
  }
}
