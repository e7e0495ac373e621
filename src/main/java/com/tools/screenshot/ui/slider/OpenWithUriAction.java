/*
 * Turns a fetched image URI into an open-with intent from the presenter's intentHelper and hands
 * it to the view; intentHelper is read at apply time, so init must have run.
 */
package com.tools.screenshot.ui.slider;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.views.ImageSliderActivityView;

final class OpenWithUriAction implements ImageSliderActivityPresenter.UriAction {
  private final ImageSliderActivityPresenter presenter;

  OpenWithUriAction(ImageSliderActivityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void apply(@NonNull ImageSliderActivityView view, @NonNull Uri uri) {
    view.openWith(presenter.intentHelper.openImage(uri));
  }
}
