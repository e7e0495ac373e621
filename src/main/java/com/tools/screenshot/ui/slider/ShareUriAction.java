/*
 * Used by share: wraps the fetched content URI in a share intent from the presenter's intentHelper
 * and passes it to the view.
 */
package com.tools.screenshot.ui.slider;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.views.ImageSliderActivityView;

final class ShareUriAction implements ImageSliderActivityPresenter.UriAction {
  private final ImageSliderActivityPresenter presenter;

  ShareUriAction(ImageSliderActivityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void apply(@NonNull ImageSliderActivityView view, @NonNull Uri uri) {
    view.share(presenter.intentHelper.shareImageWithContentUri(uri));
  }
}
