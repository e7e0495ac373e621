/*
 * Dagger module that builds the trigger objects used by the screenshot service, passing the
 * service given to its constructor into each object it creates. Two providers return null when the
 * device config reports that capture is unsupported, so those bindings are nullable. The
 * image-format list is a static singleton read from a string-array resource.
 */
package com.tools.screenshot.triggers;

import ab.utils.VersionUtils;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.AppSettings;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ScreenshotModule {
    /**
     * Left null by the no-argument constructor; every provider passes this value on as it is.
     */
    private ScreenshotTriggersService service;

    public ScreenshotModule() {}

    public ScreenshotModule(ScreenshotTriggersService service) {
        this.service = service;
    }

    @Provides @Singleton
    static String[] getImageFormats(Context context) {
        return context.getResources().getStringArray(R.array.entries_image_format);
    }

    @Provides
    final LatestScreenshotObserver provideLatestScreenshotObserver(ButtonsComboTrigger buttonsComboTrigger,
            DomainModel domainModel, MiscNotificationFactory notificationFactory) {
        // On Marshmallow and above, the subclass is built with the notification factory as an
        // extra argument; older versions get the base observer, which does not take it.
        return VersionUtils.isMarshmallowOrAbove()
                ? new MarshmallowLatestScreenshotObserver(service, buttonsComboTrigger, domainModel, notificationFactory)
                : new LatestScreenshotObserver(service, buttonsComboTrigger, domainModel);
    }

    @Provides @Nullable
    final TriggerOverlayManager provideTriggerOverlayManager(WindowViewManager windowViewManager,
            @Nullable CheckPermissionOverlayTrigger overlayTrigger, AppSettings appSettings,
            DeviceConfig buildConfig, MiscNotificationFactory notificationFactory) {
        // Returns null when capture is unsupported, so consumers must null-check. Otherwise the
        // overlay manager is told through the last argument whether recording is also available.
        return buildConfig.canCapture()
                ? new TriggerOverlayManager(service, windowViewManager, notificationFactory,
                overlayTrigger, appSettings, buildConfig.canRecord())
                : null;
    }

    @Provides
    final NotificationForegroundController provideNotificationHandler(ScreenshotNotificationFactory notificationManager,
            NotificationTrigger notificationTrigger) {
        return new NotificationForegroundController(service, notificationManager, notificationTrigger);
    }

    @Provides
    final ScreenStateReceiver provideScreenOnOffReceiver(AppSettings appSettings) {
        return new ScreenStateReceiver(service, appSettings);
    }

    @Provides @Nullable
    final ShakeController provideShakeTrigger(DeviceConfig buildConfig, @Nullable ShakeTrigger shakeTrigger) {
        // Gated on the same canCapture check as the overlay manager, so on a device that cannot
        // capture both nullable bindings are null together.
        return buildConfig.canCapture()
                ? new ShakeController(service, shakeTrigger)
                : null;
    }
}
