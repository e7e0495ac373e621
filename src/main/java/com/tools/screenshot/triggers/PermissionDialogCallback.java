/*
 * Lets the caller ask for the dialog that explains the overlay permission to be shown.
 */
package com.tools.screenshot.triggers;

interface PermissionDialogCallback {

  void showOverlayPermissionDialog();
}
