/*
 * Dagger module that provides the four screenshot triggers as singletons, each built on the shared
 * ISharedPreferences. The overlay and shake triggers are provided only when DeviceConfig reports
 * that the device can capture; otherwise the binding is null, which is why those methods are
 * @Nullable.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class TriggersModule {

  @Provides
  @Singleton
  @Nullable
  public CheckPermissionOverlayTrigger checkPermissionOverlayTrigger(
      ISharedPreferences preferences,
      Context context,
      DeviceConfig deviceConfig,
      MiscNotificationFactory miscNotificationFactory) {
    // The trigger is built and its fallback set before the capability check, so this work happens
    // even when null is returned.
    CheckPermissionOverlayTrigger checkPermissionOverlayTrigger =
        new CheckPermissionOverlayTrigger(preferences, context);
    // The trigger invokes this as its fallback. Here the fallback posts the missing overlay
    // permission notification, under the id the overlay managers use.
    checkPermissionOverlayTrigger.fallbackAction = () -> NotificationManagerCompat.from(context)
        .notify(301, miscNotificationFactory.createMissingOverlayPermissionNotification());
    // Null is allowed only because the method is @Nullable, since the generated factories reject
    // null from the other provides methods.
    return deviceConfig.canCapture() ? checkPermissionOverlayTrigger : null;
  }

  @Provides
  @Singleton
  public NotificationTrigger notificationTrigger(ISharedPreferences preferences) {
    return new NotificationTrigger(preferences);
  }

  @Provides
  @Singleton
  @Nullable
  public ShakeTrigger shakeTrigger(DeviceConfig deviceConfig, ISharedPreferences preferences) {
    // Same capability rule as the overlay trigger, except that no trigger object is built when
    // capture is unsupported.
    return deviceConfig.canCapture() ? new ShakeTrigger(preferences) : null;
  }

  @Provides
  @Singleton
  static ButtonsComboTrigger provideButtonsComboTrigger(ISharedPreferences preferences) {
    return new ButtonsComboTrigger(preferences);
  }
}
