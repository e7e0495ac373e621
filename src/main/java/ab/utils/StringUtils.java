/*
 * Converts HTML markup to its text form, and maps a null String to an empty one.
 */
package ab.utils;

import android.os.Build;
import android.text.Html;

public final class StringUtils {
    private StringUtils() {
    }

    public static String fromHtml(String string) {
        // From API 24 the overload with a mode flag is used, in legacy mode; older releases have
        // only the one-argument version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return String.valueOf(CharSequenceUtils.returnEmptyIfNull(Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)));
        } else {
            return String.valueOf(CharSequenceUtils.returnEmptyIfNull(Html.fromHtml(string)));
        }
    }

    public static String returnEmptyIfNull(String input) {
        return input == null ? "" : input;
    }
}
