package com.tools.screenshot.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.triggers.StartServiceActivity;

/**
 * After a reboot, starts screenshotting again when the "start the service after reboot" setting
 * is on ({@link StartServiceActivity} checks that screenshotting was on).
 */
public final class BootCompletedReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        if (AppComponentFactory.create(context).appSettings().startServiceOnBoot()) {
            context.startActivity(new Intent(context, StartServiceActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
