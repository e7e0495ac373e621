/*
 * Dagger module that builds helper objects from dependencies supplied by the object graph. Each
 * @Provides method is static and passes its parameters to a constructor; the HelperModule_*Factory
 * classes call these methods to fill requests. Methods marked @Singleton are scoped to one
 * instance per component. settingsApplier and enterTextDialog carry no scope and build a new
 * object for each request.
 */
package com.tools.screenshot.helpers;

import ab.commands.Command;
import ab.utils.SafeVibrator;
import ab.utils.VersionUtils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class HelperModule {

  /**
   * The move command is chosen by the MOVE_IMAGE qualifier, so the graph must bind a Command of
   * exactly this generic type under that name.
   */
  @Provides static SettingsApplier settingsApplier(Context context,
                                                   FileGenerator fileGenerator,
                                                   ScreenshotSettings screenshotSettings,
                                                   ScreenshotNotificationFactory notificationProvider,
                                                   IntentFactory intentFactory,
                                                   @Named("MOVE_IMAGE") Command<MoveImageInput, Void, Boolean> commandMove,
                                                   SafeVibrator safeVibrator) {
    return new SettingsApplier(context, fileGenerator, screenshotSettings, notificationProvider,
        intentFactory, commandMove, safeVibrator);
  }

  @Provides @Singleton
  static WindowViewManager windowViewManager(Context context, WindowManager windowManager,
                                             MiscNotificationFactory notificationFactory) {
    WindowViewManager windowViewManager;
    // The version check runs when the singleton is created. On Marshmallow or above it returns the
    // subclass that checks the overlay permission before adding a view. Otherwise it returns the
    // plain manager, which is not given the context.
    if (VersionUtils.isMarshmallowOrAbove()) {
      windowViewManager = new MarshmallowWindowViewManager(context, windowManager,
          notificationFactory);
    } else {
      windowViewManager = new WindowViewManager(windowManager, notificationFactory);
    }
    return windowViewManager;
  }

  @Provides @Singleton
  static ImageActionHandler imageActionHandler(DomainModel model) {
    return new ImageActionHandler(model);
  }

  /**
   * Unscoped, so each injection point gets its own new dialog.
   */
  @Provides @NonNull static EnterTextDialog enterTextDialog() {
    return new EnterTextDialog();
  }

  @Provides @Singleton static VideoActionHandler videoActionHandler(DomainModel model,
                                                                    @Named("MP4_PARSER") VideoEditor mp4ParserEditor,
                                                                    @Named("MEDIA_MUXER") VideoEditor mediaMuxerEditor,
                                                                    FileGenerator fileGenerator,
                                                                    VideoPlayerIntentFactory playerIntentFactory) {
    return new VideoActionHandler(model, mp4ParserEditor, mediaMuxerEditor, fileGenerator,
        playerIntentFactory);
  }
}
