/*
 * Reads the device's system locale through Resources.getSystem(), so a locale set only in the
 * app's own resources does not change the result.
 */
package ab.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String getSystemDisplayLanguage() {
        return getSystemLocale().getDisplayLanguage();
    }

    public static String getSystemLanguage() {
        return getSystemLocale().getLanguage();
    }

    public static Locale getSystemLocale() {
        Configuration config = Resources.getSystem().getConfiguration();
        // On the newer path, the first entry of the configured locale list is taken as the primary
        // locale.
        return VersionUtils.isNougatOrAbove() ? config.getLocales().get(0) : config.locale;
    }
}
