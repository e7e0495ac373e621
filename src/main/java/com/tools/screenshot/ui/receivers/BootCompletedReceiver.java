package com.tools.screenshot.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.triggers.StartServiceActivity;

/**
 * After a reboot, starts screenshotting again when the "start the service after reboot" setting
 * is on ({@link StartServiceActivity} checks that screenshotting was on).
 */
public final class BootCompletedReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        AppComponent component = AppComponentFactory.create(context);
        if (component.appSettings().startServiceOnBoot()) {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's context.
            context.startActivity(component.startServiceIntentFactory().startIfEnabled(context)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
