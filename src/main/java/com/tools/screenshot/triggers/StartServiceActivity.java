/*
 * onCreate injects the ScreenshotManager. If screenshotting is enabled, it registers this activity
 * as the manager's listener and activity, then asks for storage write permission; otherwise it
 * closes at once. Once permission is granted, beginScreenshotting starts the manager, and results
 * of activities the manager launches come back to it through onActivityResult. Both the start and
 * the stop callback end the activity, whether or not they succeeded.
 */
package com.tools.screenshot.triggers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Starts screenshotting through {@link ScreenshotManager} and finishes itself once it gets a
 * start or stop callback.
 */
@RuntimePermissions
public class StartServiceActivity extends Activity implements ScreenshotManager.Listener {
    @Inject ScreenshotManager screenshotManager;

    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    final void beginScreenshotting() {
        // Checks again because the enabled state can change while the permission request is open;
        // if it is now off, the activity closes without starting.
        if (screenshotManager.isEnabled()) {
            screenshotManager.start();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the manager does not claim fall through to the default handling.
        if (!screenshotManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent component = AppComponentFactory.create(this);
        // Must run before any use of screenshotManager, which is null until this call.
        component.inject(this);

        if (screenshotManager.isEnabled()) {
            // Listener and activity are set before permission is requested, so callbacks from
            // start are delivered here.
            screenshotManager.setListener(this);
            screenshotManager.withActivity(this);
            StartServicePermissionHelper.requestStoragePermission(this);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the helper can act on the grant for this request.
        StartServicePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onStart(boolean success) {
        // The success flag is ignored; any outcome closes the activity.
        finish();
    }

    @Override
    public void onStop(boolean success) {
        finish();
    }
}
