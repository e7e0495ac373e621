/*
 * Groups the five dependencies a screenshoter may need; the injected constructor sets them once.
 * The fields are not final, so code in this package can still reassign them.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Context;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;

import javax.inject.Inject;

/**
 * Only carries dependencies. ScreenshoterModule reads these package-private fields directly to
 * choose an implementation.
 */
public class ScreenshoterFactory {

    Context context;

    DomainModel domainModel;

    FileGenerator fileGenerator;

    ScreenshotNotificationFactory notificationFactory;

    /**
     * Device capabilities, such as canRecord, which MonetizationModule also reads.
     */
    DeviceConfig deviceConfig;

    /**
     * Package-private, so only the injector or code in this package can build one.
     */
    @Inject
    ScreenshoterFactory(Context context, DomainModel domainModel, FileGenerator fileGenerator,
                        ScreenshotNotificationFactory notificationFactory, DeviceConfig deviceConfig) {
        this.context = context;
        this.domainModel = domainModel;
        this.fileGenerator = fileGenerator;
        this.notificationFactory = notificationFactory;
        this.deviceConfig = deviceConfig;
    }
}
