/*
 * Applies the user's screenshot settings once a capture is done. apply first makes sure the image
 * sits under the configured save location, moving it asynchronously through the move command when
 * it does not. The inner listener then calls showResult with the moved file. showResult vibrates,
 * then either posts a saved notification when saving silently, or plays a click, posts a toast and
 * opens the editor. Failures at each step are logged, not thrown.
 */
package com.tools.screenshot.helpers;

import ab.commands.Command;
import ab.commands.CommandListener;
import ab.utils.SafeVibrator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SoundUtils;

import timber.log.Timber;

public class SettingsApplier {

    /**
     * The application context, not the caller's own; SavedToastRunnable also reads it, hence
     * package visibility.
     */
    final Context appContext;

    /**
     * Bound to the main looper, so the toast runs on the main thread whichever thread calls apply.
     */
    private final Handler handler;

    private final FileGenerator fileGenerator;

    private final ScreenshotSettings settings;

    private final ScreenshotNotificationFactory notificationFactory;

    private final IntentFactory intentFactory;

    /**
     * One listener serves every move; apply fills its input and screenshot before each execution.
     */
    private final MoveCommandListener moveListener = new MoveCommandListener();

    private final Command<MoveImageInput, Void, Boolean> moveCommand;

    private final SafeVibrator vibrator;

    SettingsApplier(Context context,
                    FileGenerator fileGenerator,
                    ScreenshotSettings settings,
                    ScreenshotNotificationFactory notificationFactory,
                    IntentFactory intentFactory,
                    Command<MoveImageInput, Void, Boolean> moveCommand,
                    SafeVibrator vibrator) {
        this.appContext = context.getApplicationContext();
        this.handler = new Handler(context.getMainLooper());
        this.fileGenerator = fileGenerator;
        this.settings = settings;
        this.notificationFactory = notificationFactory;
        this.intentFactory = intentFactory;
        this.moveCommand = moveCommand;
        this.moveCommand.setListener(this.moveListener);
        this.vibrator = vibrator;
    }

    public void apply(Screenshoter.Screenshot screenshot) {
        try {
            Image image = screenshot.image;
            if (image != null) {
                // A path-prefix test: images already under the save directory are shown at once,
                // others are first moved to a newly generated file. For example, a save location
                // of /sdcard/Shots lets /sdcard/Shots/a.png skip the move.
                if (!image.getAbsolutePath().startsWith(settings.saveLocation().getAbsolutePath())) {
                    MoveImageInput moveInput = new MoveImageInput(image, fileGenerator.generateImageFile());
                    moveCommand.setModel(moveInput);
                    // Set before executeAsync so onEnd can find the move's target file and the
                    // trigger.
                    moveListener.input = moveInput;
                    moveListener.screenshot = screenshot;
                    moveCommand.executeAsync();
                } else {
                    showResult(screenshot.trigger, screenshot.image);
                }
            } else {
                // Lands in the catch below, so a screenshot without an image is only logged.
                throw new IllegalArgumentException("screenshot is null");
            }
        } catch (Exception e) {
            // Also catches a null screenshot and any failure while setting up the move; no
            // feedback is shown then.
            Timber.e(e);
        }
    }

    private void showResult(String trigger, Image image) {
        if (settings.vibrate()) {
            try {
                vibrator.vibrate(100L);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        if (settings.saveSilently()) {
            notificationFactory.showImageSavedNotification(image.getAbsolutePath());
        } else {
            try {
                // Captures reported with the "buttons_combo" trigger get no click sound.
                if (settings.playSound() && !"buttons_combo".equals(trigger)) {
                    SoundUtils.playSound(appContext, R.raw.click);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
            if (settings.displayMessage()) {
                handler.post(new SavedToastRunnable(this));
            }
            Intent intent = intentFactory.edit(image);
            // NEW_TASK is required because the editor is started from the application context, not
            // an activity; with CLEAR_TASK it replaces any existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            try {
                appContext.startActivity(intent);
            } catch (Exception e) {
                Timber.e(e);
                // If the editor cannot be opened, the saved notification still tells the user
                // about the file.
                notificationFactory.showImageSavedNotification(image.getAbsolutePath());
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private final class MoveCommandListener extends CommandListener<MoveImageInput, Void, Boolean> {

        private MoveImageInput input;

        private Screenshoter.Screenshot screenshot;

        @Override
        public final void onEnd(@Nullable Boolean results) {
            super.onEnd(results);
            // A null or false result means the move failed, and no feedback is given.
            if (results != null && results.booleanValue()) {
                showResult(screenshot.trigger, input.getTo());
            }
        }
    }
}
