package ab.mediaencoder.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

public class FileUtils {

    /** <p><b> default capture dir name see: </b>{@link FileUtils#getCaptureFile(Context, String, String, boolean)}
     * {@link FileUtils#getCaptureDir(Context, String, boolean)}</p>
     */
    public static String DIR_NAME = "UsbWebCamera";

    /**
     * Second resolution, so two captures in the same second with the same ext get the same name.
     * Locale.US keeps the digits ASCII.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);

    private static final Pattern ANDROID_DATA_PATTERN = Pattern
            .compile("(.*/)(Android/data/)(.*)");

    private static final Pattern EMULATED_PATTERN = Pattern
            .compile("(.*/)(emulated/)(.*)");

    // About free space extrapolation
    public static float FREE_RATIO = 0.03f;
    public static float FREE_SIZE_OFFSET = (20f * 1024 * 1024); // 20MB
    public static float FREE_SIZE = (300f * 1024 * 1024); // 300MB
    public static float FREE_SIZE_MINUTE = (40f * 1024 * 1024); // 40MB per minute
    public static long CHECK_INTERVAL = 45000; // 45 second
    /**
     * generate file name based on current time stamp
     *
     * @return formatted current time
     */
    private static final String generateTimestamp() {
        GregorianCalendar now = new GregorianCalendar();
        return DATE_FORMAT.format(now.getTime());
    }

    /**
     * Check free space
     *
     * @param ratio minimum ratio of usable to total space
     * @param offset minimum usable space in bytes
     * @return true if usable space ratio exceeds ratio or usable space exceeds offset
     */
    public static final boolean checkFreeSpace(
            final Context context,
            final float ratio,
            final float offset,
            final boolean createDir
    ) {
        if (context == null) return false;

        boolean result = false;
        try {
            final File file = FileUtils.getCaptureDir(context, Environment.DIRECTORY_MOVIES, createDir);
            // An unwritable directory counts as zero free space.
            final float sd_free_size = (file != null) && file.canWrite() ? file.getUsableSpace() : 0.0f;
            final long sd_total_size = file.getTotalSpace();
            if ((sd_total_size > 0)
                    && ((sd_free_size / sd_total_size) > ratio
                        || sd_free_size > offset)) {
                result = true;
            }
        } catch (final Exception e) {
            // Any failure while reading the directory makes the result false.
            Log.w("checkFreeSpace:", e);
        }
        return result;
    }

    /**
     * Check free space
     *
     * @param durationMs total duration; if not positive FREE_SIZE is required
     * @param millis start time in milliseconds
     * @return true if there is enough free space for the remaining duration
     */

    public static final boolean checkFreeSpace(
            final Context context,
            final long durationMs,
            final long millis,
            final boolean createDir
    ) {
        // Needs FREE_SIZE_MINUTE per remaining minute plus FREE_SIZE_OFFSET. For example, a 10 min
        // duration started 2 min ago needs 8 * 40MB + 20MB = 340MB. Once elapsed time exceeds
        // durationMs, the requirement falls below the offset.
        if (context == null) return false;

        return checkFreeSpace(
                context,
                FREE_RATIO,
                durationMs > 0L ? ((durationMs - (System.currentTimeMillis() - millis)) / 60000.0f * FREE_SIZE_MINUTE + FREE_SIZE_OFFSET) : FREE_SIZE,
                createDir
        );
    }

    /**
     * Directory DIR_NAME inside the given public directory.
     *
     * @param context
     * @param sectionDir e.g. Environment.DIRECTORY_MOVIES
     * @param createDir
     * @return the directory, or null if it is not writable
     */
    @SuppressLint("NewApi")
    public static final File getCaptureDir(
            final Context context,
            final String sectionDir,
            final boolean createDir
    ) {
        final File dir = new File(Environment.getExternalStoragePublicDirectory(sectionDir), DIR_NAME);
        // The directory is created whatever createDir is. It is returned only if it is writable
        // afterwards.
        dir.mkdirs();
        return !dir.canWrite()
                ? null
                : dir;
    }

    /**
     *
     * @param context
     * @param sectionDir
     * @param ext like ".mp4"
     * @param createDir
     * @return the file, or null if the directory is not writable
     */
    public static final File getCaptureFile(
            final Context context,
            final String sectionDir,
            final String ext,
            final boolean createDir
    ) {
        final File dir = getCaptureDir(context, sectionDir, createDir);
        return dir != null
                ? new File(dir, generateTimestamp() + ext)
                : null;
    }

    /**
     * file in sectionDir/DIR_NAME dir with name = timestamp + ext;
     *
     * @param ext like ".mp4"
     * @return the file, or null if the directory is not writable
     */
    public static final File getCaptureFile(
            final String sectionDir,
            final String ext
    ) {
        // Same lookup as getCaptureDir without a Context, so it also always attempts mkdirs.
        final File dir = new File(Environment.getExternalStoragePublicDirectory(sectionDir), DIR_NAME);
        dir.mkdirs();
        return !dir.canWrite()
                ? null
                : new File(dir, generateTimestamp() + ext);
    }
}
