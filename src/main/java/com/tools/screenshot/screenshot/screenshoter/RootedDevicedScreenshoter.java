/*
 * Takes screenshots on rooted devices by running screencap through a su shell and writing the
 * picture to a file. The asynchronous path queues a task on a single-thread executor, and the task
 * always reports to onScreenshotTaken, with null on failure. takeScreenshotSynchronously runs the
 * same capture on the caller's thread and throws on failure. The trigger-and-intent overload is
 * not supported.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.settings.FileGenerator;
import ab.utils.CharSequenceUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class RootedDevicedScreenshoter extends BaseScreenshoter {

    /**
     * Each request gets its own task object with its own imagePath. The single-thread executor
     * runs requests one at a time, in order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    RootedDevicedScreenshoter(FileGenerator fileGenerator) {
        super(fileGenerator);
    }

    @Override
    public void takeScreenshot(File imagePath) {
        // The path is resolved to absolute at request time, and each request gets its own task.
        final ScreenshotTask task = new ScreenshotTask();
        task.imagePath = imagePath.getAbsolutePath();
        executor.execute(task);
    }

    @Override
    public void takeScreenshot(@NonNull String trigger, @NonNull Intent intent, int resultCode) {
        throw new UnsupportedOperationException();
    }

    /**
     * Runs on the caller's thread, outside the executor, so it can overlap a queued task.
     */
    public Image takeScreenshotSynchronously() throws Exception {
        final String imagePath = fileGenerator.generateImageFile().getAbsolutePath();
        return captureScreen(imagePath);
    }

    @Override
    public void destroy() {
        // Queued tasks still finish, but further takeScreenshot calls are rejected by the
        // executor.
        executor.shutdown();
    }

    @NonNull
    private static Image captureScreen(String imagePath) throws Exception {
        // A null or empty path fails before any process is spawned.
        if (CharSequenceUtils.isEmpty(imagePath)) {
            throw new IllegalArgumentException("captureScreen(): imagePath is null or empty");
        }

        // -p writes PNG data to the given path.
        final String cmd = "/system/bin/screencap -p " + imagePath;
        Process process = null;
        InputStream stdout = null;
        OutputStream stdin = null;
        try {
            // The command is written to su's stdin rather than passed as an argument. Closing
            // stdin ends the input, so the shell exits and waitFor can return. Any nonzero status,
            // for example when su is refused, becomes an IOException.
            process = Runtime.getRuntime().exec("su");
            stdout = process.getInputStream();
            stdin = process.getOutputStream();

            if (stdin != null) {
                stdin.write(cmd.getBytes("ASCII"));
                stdin.flush();
            } else {
                throw new RuntimeException("Output stream is null for SU process");
            }

            stdin.close();
            final int exitCode = process.waitFor();
            if (exitCode != 0) {
                throw new IOException("su exited with status " + exitCode);
            }
        } finally {
            if (stdout != null) {
                try {
                    stdout.close();
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            if (stdin != null) {
                try {
                    stdin.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            // The process is destroyed on success and on failure alike, after its streams are
            // closed.
            if (process != null) {
                process.destroy();
            }
        }
        // Builds the result from the path alone; whether the file exists is not checked here.
        return new Image(imagePath);
    }

    /**
     * The finally block reports every run, passing null when the capture failed. IO failures are
     * logged at debug level and other failures as errors.
     */
    private final class ScreenshotTask implements Runnable {

        String imagePath;

        @Override
        public final void run() {
            Image result = null;
            try {
                result = captureScreen(imagePath);
            } catch (IOException e) {
                Timber.d(e, "IO exception while taking screenshot via root program");
            } catch (Exception e) {
                Timber.e(e, "Take screenshot task failed");
            } finally {
                RootedDevicedScreenshoter.this.onScreenshotTaken(result);
            }
        }
    }
}
