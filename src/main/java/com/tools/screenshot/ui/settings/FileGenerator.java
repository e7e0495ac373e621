/*
 * Image and video paths both go through freeFile. It starts from a prefix plus the current time
 * plus an extension, and appends _1, _2 and so on until no file of that name exists in the
 * directory. The no-argument variants take the directory from the injected settings. The
 * screenshot extension comes from ScreenshotSettings.format, while videos always get .mp4.
 * newVideoName builds the same first-choice name without checking the disk.
 */
package com.tools.screenshot.ui.settings;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names new screenshot and recording files after the current time, in the directories and image
 * format the settings name. A name already taken gets a counter.
 */
public class FileGenerator {

    private final VideoSettings videoSettings;
    private final ScreenshotSettings screenshotSettings;

    public FileGenerator(VideoSettings videoSettings, ScreenshotSettings screenshotSettings) {
        this.videoSettings = videoSettings;
        this.screenshotSettings = screenshotSettings;
    }

    public Image generateImageFile() {
        return generateImageFile(screenshotSettings.saveLocation());
    }

    public Image generateImageFile(File dir) {
        return new Image(freeFile(dir, "Screenshot_" + timestamp(), "." + screenshotSettings.format()));
    }

    public File generateVideoFile() {
        return generateVideoFile(videoSettings.saveLocation());
    }

    public File generateVideoFile(String dir) {
        return freeFile(new File(dir), "Recording_" + timestamp(), ".mp4");
    }

    public String newVideoName() {
        return "Recording_" + timestamp() + ".mp4";
    }

    private static String timestamp() {
        // Locale.US keeps the digits ASCII whatever the device language. The stamp has one-second
        // resolution, so two calls in the same second get the same base name, which freeFile then
        // keeps apart.
        return new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
    }

    private static File freeFile(File dir, String base, String extension) {
        File file = new File(dir, base + extension);
        // For example, if Recording_T.mp4 and Recording_T_1.mp4 both exist, the loop stops at i =
        // 2 and returns Recording_T_2.mp4.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + "_" + i + extension);
        }
        return file;
    }
}
