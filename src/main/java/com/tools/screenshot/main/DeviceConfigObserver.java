package com.tools.screenshot.main;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import ab.dialogs.ShareDialogBuilder;

import app.doodle.common.intent.IntentFactory;

import com.tools.screenshot.di.AppModule;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Watches the main screen's DeviceConfig. Once the device can take screenshots or record, it
 * offers the share prompt when its time has come; the prompt's invite shares the app message.
 */
public class DeviceConfigObserver implements Observer<DeviceConfig>, ShareDialogBuilder.Listener {

    @Inject
    ShareDialogBuilder shareDialogBuilder;

    @Inject
    IntentFactory intentFactory;

    @Inject
    @Named(AppModule.SHARE)
    String shareAppMessage;

    private final Activity activity;

    public DeviceConfigObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable DeviceConfig deviceConfig) {
        if (deviceConfig != null && (deviceConfig.canCapture() || deviceConfig.canRecord())) {
            shareDialogBuilder.withListener(this).showWhenItsTime(activity);
        }
    }

    @Override
    public void onInvite() {
        activity.startActivity(intentFactory.shareText(shareAppMessage));
    }

    @Override
    public void onShare() {
        // The dialog starts the share itself.
    }
}
