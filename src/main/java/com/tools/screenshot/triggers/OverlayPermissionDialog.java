/*
 * Implements the permission-dialog callback by showing an alert that says the app needs the
 * overlay permission. The only button is the positive one, which hands off to
 * OverlayPermissionGrantListener with the same presenter and fragment.
 */
package com.tools.screenshot.triggers;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.tools.screenshot.R;

final class OverlayPermissionDialog implements PermissionDialogCallback {

  private final TriggersFragmentPresenter presenter;
  private final Fragment fragment;

  OverlayPermissionDialog(TriggersFragmentPresenter presenter, Fragment fragment) {
    this.presenter = presenter;
    this.fragment = fragment;
  }

  @Override public final void showOverlayPermissionDialog() {
    // The fragment's activity serves as the dialog context, so the fragment must be attached when
    // this is called.
    new AlertDialog.Builder(fragment.getActivity())
        .setTitle(android.R.string.dialog_alert_title)
        .setMessage(R.string.app_needs_overlay_permission)
        .setPositiveButton(R.string.grant_permission, new OverlayPermissionGrantListener(presenter, fragment))
        .create()
        .show();
  }
}
