/*
 * Variant of the screenshot observer that registers only while the read-external-storage
 * permission is held. Without that permission, it posts a missing-storage-permission notification
 * and watches nothing.
 */
package com.tools.screenshot.triggers;

import android.app.Notification;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;

import permissions.dispatcher.PermissionUtils;

public class MarshmallowLatestScreenshotObserver extends LatestScreenshotObserver {
    private final MiscNotificationFactory notificationFactory;

    MarshmallowLatestScreenshotObserver(ScreenshotTriggersService triggersService, ButtonsComboTrigger buttonsComboTrigger,
                                        DomainModel domainModel, MiscNotificationFactory notificationFactory) {
        super(triggersService, buttonsComboTrigger, domainModel);
        this.notificationFactory = notificationFactory;
    }

    @Override
    final void refreshRegistration() {
        if (PermissionUtils.hasSelfPermissions(triggersService, "android.permission.READ_EXTERNAL_STORAGE")) {
            super.refreshRegistration();
        } else {
            Notification notification = notificationFactory.createMissingStoragePermissionNotification();
            // Notification id 300 differs from the overlay manager's 301, so both permission
            // messages can be shown at once; posting again replaces this one.
            NotificationManagerCompat.from(triggersService).notify(300, notification);
        }
    }
}
