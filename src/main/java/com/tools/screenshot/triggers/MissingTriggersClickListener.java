/*
 * Click handler that forwards any tap on its view to the fragment, which removes the
 * missing-triggers message.
 */
package com.tools.screenshot.triggers;

import android.view.View;

final class MissingTriggersClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  MissingTriggersClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    this.fragment.removeMissingTriggersMessage();
  }
}
