/*
 * Dialog button handler that first stores true in the presenter's boolean preference and then asks
 * the presenter's current view to remove the missing-triggers message.
 */
package com.tools.screenshot.triggers;

import android.content.DialogInterface;

final class MissingTriggersDismissListener implements DialogInterface.OnClickListener {

  private final TriggersFragmentPresenter presenter;

  MissingTriggersDismissListener(TriggersFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    presenter.boolPreference.set(true);
    presenter.view.get().removeMissingTriggersMessage();
  }
}
