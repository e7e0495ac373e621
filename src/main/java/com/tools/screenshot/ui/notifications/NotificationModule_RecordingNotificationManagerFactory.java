/*
 * Supplies RecorderNotificationFactory by resolving a Context, a PendingIntentFactory, the
 * GET_BITMAP Command, RecorderSettings and NotificationUtils, then calling
 * NotificationModule.recordingNotificationManager. Nothing is built when the factory is
 * constructed. Each get() resolves all five providers and invokes the module method again, so
 * single-instance behavior comes from that method's @Singleton scope.
 */
package com.tools.screenshot.ui.notifications;

import ab.commands.Command;
import ab.utils.NotificationUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.ui.settings.recorder.RecorderSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_RecordingNotificationManagerFactory
implements Factory<RecorderNotificationFactory> {
  private final NotificationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PendingIntentFactory> pendingIntentProvider;
  /**
   * Provides the Command bound under the GET_BITMAP qualifier, typed Command<Uri, Void, Bitmap> to
   * match the module method's parameter.
   */
  private final Provider<Command<Uri, Void, Bitmap>> commandGetBitmapProvider;
  private final Provider<RecorderSettings> recorderSettingsProvider;
  private final Provider<NotificationUtils> notificationUtilsProvider;

  public NotificationModule_RecordingNotificationManagerFactory(NotificationModule module, Provider<Context> contextProvider, Provider<PendingIntentFactory> pendingIntentProvider, Provider<Command<Uri, Void, Bitmap>> commandGetBitmapProvider, Provider<RecorderSettings> recorderSettingsProvider, Provider<NotificationUtils> notificationUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pendingIntentProvider = pendingIntentProvider;
    this.commandGetBitmapProvider = commandGetBitmapProvider;
    this.recorderSettingsProvider = recorderSettingsProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  /**
   * Arguments are passed in the module method's order; a null result throws NullPointerException.
   */
  @Override
  public RecorderNotificationFactory get() {
    return Preconditions.checkNotNull(
        NotificationModule.recordingNotificationManager(contextProvider.get(), pendingIntentProvider.get(), commandGetBitmapProvider.get(), recorderSettingsProvider.get(), notificationUtilsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory behind the Factory interface, holding the five providers unresolved.
   */
  public static Factory<RecorderNotificationFactory> create(NotificationModule module, Provider<Context> contextProvider, Provider<PendingIntentFactory> pendingIntentProvider, Provider<Command<Uri, Void, Bitmap>> commandGetBitmapProvider, Provider<RecorderSettings> recorderSettingsProvider, Provider<NotificationUtils> notificationUtilsProvider) {
    return new NotificationModule_RecordingNotificationManagerFactory(module, contextProvider, pendingIntentProvider, commandGetBitmapProvider, recorderSettingsProvider, notificationUtilsProvider);
  }

  /**
   * The Object-typed pending-intent argument is cast to PendingIntentFactory, throwing
   * ClassCastException for any other type. The command and settings are passed as given, and no
   * null check is applied to the result.
   */
  public static RecorderNotificationFactory proxyRecordingNotificationManager(NotificationModule instance, Context context, Object pendingIntentProvider, Command<Uri, Void, Bitmap> commandGetBitmap, RecorderSettings recorderSettings, NotificationUtils notificationUtils) {
    return NotificationModule.recordingNotificationManager(context, (PendingIntentFactory) pendingIntentProvider, commandGetBitmap, recorderSettings, notificationUtils);
  }
}
