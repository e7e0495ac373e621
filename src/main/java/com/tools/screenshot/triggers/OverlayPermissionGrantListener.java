/*
 * Dialog button handler that gets the overlay-permission intent from the presenter's intent
 * factory and starts it from the fragment with request code 1000, so the result is delivered back
 * to that fragment.
 */
package com.tools.screenshot.triggers;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

final class OverlayPermissionGrantListener implements DialogInterface.OnClickListener {

  private final TriggersFragmentPresenter presenter;
  private final Fragment fragment;

  OverlayPermissionGrantListener(TriggersFragmentPresenter presenter, Fragment fragment) {
    this.presenter = presenter;
    this.fragment = fragment;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    Intent intent = presenter.intentFactory.grantOverlayPermission();
    fragment.startActivityForResult(intent, 1000);
  }
}
