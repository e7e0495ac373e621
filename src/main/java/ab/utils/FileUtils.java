/*
 * Static helpers for deleting files, creating directories and formatting a file's length. Missing
 * arguments throw, while a failed delete or a failed directory creation is only logged through
 * Timber. The path overloads and the directory sweep all end in delete(File), so its logging
 * applies to each of them.
 */
package ab.utils;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

import timber.log.Timber;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A null file throws, but a failed delete only logs. The exists flag in the log shows whether
     * the file was really left behind.
     */
    public static void delete(File file) {
        if (file == null) {
            throw new NullPointerException("Must provide file");
        }

        if (!file.delete()) {
            Timber.e("Failed to delete file=%s exists=%b", file, file.exists());
        }
    }

    /**
     * Null and empty paths both throw before any File is built.
     */
    public static void delete(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            throw new IllegalArgumentException("Must provide path");
        }

        delete(new File(filePath));
    }

    @WorkerThread
    public static void deleteAllFilesIn(File dir) {
        if (dir == null) {
            throw new NullPointerException("Must provide directory");
        }

        // listFiles gives null when dir is not a directory or cannot be read. The sweep goes one
        // level deep, so a subdirectory that still holds files fails to delete and is only logged.
        File[] files = dir.listFiles();
        if (ArrayUtils.isEmpty(files)) {
            Timber.v("Nothing to delete in directory=%s", dir);
            return;
        }

        for (File file : files) {
            delete(file);
        }
    }

    /**
     * Unlike delete(String), an empty path is ignored here, and any exception from the delete is
     * logged, not rethrown.
     */
    public static void deleteSilently(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                delete(new File(filePath));
            } catch (Exception ignored) {
                Timber.e(ignored);
            }
        }
    }

    /**
     * Silently creates the directory if it does not already exist
     *
     * @return true if the directory exists
     */
    public static boolean ensureDirectoryExists(File dir) {
        // Short-circuits, so mkdirs runs only when the directory is missing; mkdirs also creates
        // any missing parents.
        boolean directoryExits = dir.exists() || dir.mkdirs();
        if (directoryExits) {
            Timber.d("dir=%s exits", dir);
        } else {
            Timber.w("Directory does not exit nor could it be created dir=%s",
                    dir);
        }
        return directoryExits;
    }

    @NonNull
    public static File mkDirs(File path, String newDir) {
        if (path == null || TextUtils.isEmpty(newDir)) {
            throw new IllegalArgumentException(String.format("Must provide parent=%s and new dir name=%s", path, newDir));
        }

        File newFolder = new File(path, newDir);
        // A creation failure is logged with a RuntimeException for its stack trace but is not
        // thrown. The File is returned either way, so callers must check that it exists.
        if (!newFolder.exists() && !newFolder.mkdirs()) {
            String message = String.format("Could not create directory=%s under path=%s", newDir, path);
            Timber.w(new RuntimeException(message));
        }
        return newFolder;
    }

    public static String size(@NonNull File f) {
        long size = f.length();

        String suffix;
        suffix = "B";

        // Each step divides by 1024, truncating, and stops at the first zero quotient. For
        // example, 1,572,864 bytes gives 1536 KB, then 1 MB; 1/1024 is 0, so the result is "1 MB".
        // 1023 bytes stays "1023 B".
        long newSize = size / 1024L;
        if (newSize > 0) {
            size = newSize;
            suffix = "KB";

            newSize = size / 1024L;
            if (newSize > 0) {
                size = newSize;
                suffix = "MB";

                newSize = size / 1024L;
                if (newSize > 0) {
                    size = newSize;
                    suffix = "GB";
                }
            }
        }

        return String.format(
                Locale.getDefault(),
                "%d %s",
                size,
                suffix);
    }
}
