/*
 * Swipe-to-refresh handler that calls forceLoad on the videos fragment's loader, so the list
 * reloads even if its current data is still valid.
 */
package com.tools.screenshot.viewer.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

final class VideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final VideosFragment fragment;

  VideosRefreshListener(VideosFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loader.forceLoad();
  }
}
