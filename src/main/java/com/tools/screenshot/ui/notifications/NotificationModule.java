/*
 * Binds the three notification factories as singletons, so each component builds them once and
 * reuses them. All three depend on PendingIntentFactory. The recorder factory also takes a Command
 * selected by the GET_BITMAP qualifier. The screenshot factory receives capability flags taken
 * from DeviceConfig.
 */
package com.tools.screenshot.ui.notifications;

import ab.commands.Command;
import ab.utils.NotificationUtils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.triggers.NotificationTrigger;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class NotificationModule {


    @Provides @Singleton static MiscNotificationFactory notificationProvider(Context context,
            PendingIntentFactory pendingIntentProvider) {
        return new MiscNotificationFactory(context, pendingIntentProvider);
    }


    @Provides @Singleton @TargetApi(Build.VERSION_CODES.LOLLIPOP) static RecorderNotificationFactory recordingNotificationManager(
            Context context, PendingIntentFactory pendingIntentProvider, @Named("GET_BITMAP") Command<Uri, Void, Bitmap>
    commandGetBitmap,
            RecorderSettings recorderSettings, NotificationUtils notificationUtils) {
        return new RecorderNotificationFactory(context, pendingIntentProvider, commandGetBitmap, recorderSettings,
                notificationUtils);
    }


    @Provides @Singleton static ScreenshotNotificationFactory notificationManager(
            Context context, NotificationTrigger notificationTrigger, PendingIntentFactory pendingIntentProvider,
            ScreenshotSettings screenshotSettings, AppSettings appSettings, DeviceConfig deviceConfig,
            NotificationUtils notificationUtils) {
        // canCapture() and canRecord() are read once, when the singleton is created, so later
        // changes in DeviceConfig do not reach the factory.
        return new ScreenshotNotificationFactory(context, notificationUtils, notificationTrigger, pendingIntentProvider,
                screenshotSettings, appSettings, deviceConfig.canCapture(), deviceConfig.canRecord());
    }

}
