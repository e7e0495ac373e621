/*
 * Clears the clipboard through the fragment's presenter and logs a "clear"/"clipboard" analytics
 * event when clicked, so it can serve as the undo action after text is copied.
 */
package com.tools.screenshot.viewer.fragments;

import android.view.View;

final class ClearClipboardClickListener implements View.OnClickListener {
  private final VideosFragment fragment;

  @Override
  public void onClick(View view) {
    VideosFragmentPresenter presenter = this.fragment.presenter;
    presenter.clipboardService.clear();
    presenter.analytics.logEvent("clear", "clipboard");
  }

  ClearClipboardClickListener(VideosFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
