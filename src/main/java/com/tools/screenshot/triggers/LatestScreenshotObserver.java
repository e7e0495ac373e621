/*
 * Watches the media store's external images and treats a newly added image as a screenshot taken
 * with the button combination when it sits in one of a fixed set of directories. On each change it
 * looks up an image added after lastSeenTime. On a match, that time advances to the image's
 * modification time and the screenshot goes to the triggers service. Registration follows the
 * button combo trigger: the constructor makes that trigger's observer call registerObserver with
 * the new status, and refreshRegistration registers only when the trigger is enabled.
 */
package com.tools.screenshot.triggers;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Listens for new images by android system
 */
public class LatestScreenshotObserver extends ContentObserver {
    /**
     * Origin tag attached to each screenshot found here.
     */
    public static final String TRIGGER = "buttons_combo";
    private static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath();
    private static final String dcimDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getAbsolutePath();
    /**
     * Compared by exact string equality with the image's parent, so images in subfolders of these
     * directories do not count.
     */
    private static final Set<String> screenshotDirs = new HashSet<>();

    static {
        // directories in which a new image counts as a screenshot
        screenshotDirs.add(externalStorageDir);
        screenshotDirs.add(externalStorageDir + File.separatorChar + "Screenshots");
        screenshotDirs.add(dcimDir + File.separatorChar + "Screenshots");
        screenshotDirs.add(picturesDir + File.separatorChar + "Screenshots");
    }

    final ScreenshotTriggersService triggersService;
    final ButtonsComboTrigger buttonsComboTrigger;

    private final Object lock = new Object();

    private final DomainModel domainModel;
    /**
     * Starts at construction time, so images already present are ignored; it is read and written
     * only under lock.
     */
    private Long lastSeenTime = System.currentTimeMillis();

    LatestScreenshotObserver(ScreenshotTriggersService triggersService,
                             ButtonsComboTrigger buttonsComboTrigger, DomainModel domainModel) {
        // The handler is bound to the constructing thread's looper, so change callbacks arrive on
        // that thread.
        super(new Handler());
        this.triggersService = triggersService;
        this.buttonsComboTrigger = buttonsComboTrigger;
        // The trigger's enabled status is passed straight on as the register flag: enabling starts
        // watching and disabling stops it.
        this.buttonsComboTrigger.setObserver(this::registerObserver);
        this.domainModel = domainModel;

    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // The lock keeps a change callback and updateLastSeen from interleaving their reads and
        // writes of lastSeenTime.
        synchronized (lock) {
            Image image = domainModel.findImageAddedAfter(triggersService, lastSeenTime);
            if (image != null && screenshotDirs.contains(image.getParent())) {
                // Moving lastSeenTime up to the found image keeps the same image from being
                // reported again on the next change.
                lastSeenTime = image.lastModified();
                Screenshoter.Screenshot screenshot = new Screenshoter.Screenshot(image, TRIGGER);
                triggersService.onScreenshotTaken(screenshot);
            } else {
                Timber.d("found image=%s", image);
            }
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        // Callback without a URI; the lookup never uses the URI anyway.
        onChange(selfChange, null);
    }

    final void updateLastSeen(File file) {
        synchronized (lock) {
            // Adds one second past the file's time so that file is skipped by the next lookup; for
            // example, a file modified at 10000 ms moves lastSeenTime to 11000 ms.
            lastSeenTime = file.lastModified() + TimeUnit.SECONDS.toMillis(1);
        }
    }

    /**
     * Only ever registers; when the trigger is disabled, it leaves any existing registration as it
     * is.
     */
    void refreshRegistration() {
        if (buttonsComboTrigger.isEnabled()) {
            registerObserver(true);
        }
        Timber.d("buttons combo trigger is %s", buttonsComboTrigger.isEnabled() ? "enabled" : "not enabled");
    }

    final void registerObserver(boolean enable) {
        ContentResolver contentResolver = triggersService.getContentResolver();
        if (enable) {
            // True for notifyForDescendants, so changes under individual image URIs are delivered
            // as well.
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
        } else {
            // stop watching for new images
            contentResolver.unregisterContentObserver(this);
        }
    }
}
