package com.tools.screenshot.main;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import ab.dialogs.RateDialogBuilder;
import ab.dialogs.ShareDialogBuilder;

import app.doodle.common.intent.IntentFactory;

import com.tools.screenshot.di.AppModule;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Watches the main screen's DeviceConfig. Once the device can take screenshots or record, it
 * offers the share and rate prompts when their time has come; the share prompt's invite shares
 * the app message.
 */
public class DeviceConfigObserver implements Observer<DeviceConfig>, ShareDialogBuilder.Listener {

    @Inject
    ShareDialogBuilder shareDialogBuilder;

    @Inject
    RateDialogBuilder rateDialogBuilder;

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
            AlertDialog rateDialog = rateDialogBuilder.build(activity);
            if (rateDialog != null) {
                rateDialog.show();
            }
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
