/*
 * Builds an attach-image intent for a fetched URI with the presenter's navigation IntentFactory
 * and passes it to the view's setAs.
 */
package com.tools.screenshot.ui.slider;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.views.ImageSliderActivityView;

final class SetAsUriAction implements ImageSliderActivityPresenter.UriAction {
  private final ImageSliderActivityPresenter presenter;

  SetAsUriAction(ImageSliderActivityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void apply(@NonNull ImageSliderActivityView view, @NonNull Uri uri) {
    view.setAs(presenter.intentFactory.attachImage(uri));
  }
}
