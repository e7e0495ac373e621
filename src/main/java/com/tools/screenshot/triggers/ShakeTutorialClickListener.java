/*
 * Click handler that opens the shake trigger's video tutorial page using the clicked view's
 * context, then logs a watch_video_tutorial event tagged "shake".
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.view.View;

import com.tools.screenshot.utils.IntentUtils;

final class ShakeTutorialClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  ShakeTutorialClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    TriggersFragmentPresenter presenter = fragment.presenter;
    Context context = view.getContext();

    assert presenter.shakeTrigger != null;
    IntentUtils.viewWebPage(context, presenter.shakeTrigger.getVideoTutorial());
    presenter.analytics.logEvent("watch_video_tutorial", "shake");
  }
}
