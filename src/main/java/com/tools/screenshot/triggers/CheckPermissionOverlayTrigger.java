/*
 * Overlay trigger that also requires the draw-over-apps permission. Without it, the trigger
 * reports itself disabled, and instead of storing a change it asks the dialog callback to show the
 * permission dialog.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.Context;

import permissions.dispatcher.PermissionUtils;

public class CheckPermissionOverlayTrigger extends OverlayTrigger {
    final Context context;

    /**
     * Must be set before setEnabled is called without the permission, since it is invoked there.
     */
    PermissionDialogCallback fallbackAction;

    CheckPermissionOverlayTrigger(ISharedPreferences prefs, Context context) {
        super(prefs);
        this.context = context;
    }

    @Override
    public boolean isEnabled() {
        // Leaves the stored flag untouched, so granting the permission later brings back the saved
        // state.
        return PermissionUtils.canDrawOverlays(context) && super.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // can not enable if no permission
        if (PermissionUtils.canDrawOverlays(context)) {
            super.setEnabled(enabled);
        } else {
            fallbackAction.showOverlayPermissionDialog();
        }
    }
}
