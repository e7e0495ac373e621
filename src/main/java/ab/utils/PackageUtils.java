/*
 * Asks the PackageManager for an app's icon, the running app's version name, and whether a package
 * is installed. NameNotFoundException is swallowed and turned into null or false.
 */
package ab.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class PackageUtils {

    /**
     * The package name that isBarcodeInstalled checks for.
     */
    public static final String PACKAGE_BARCODE = "ab.barcodereader";

    @Nullable
    public static Drawable getAppIcon(Context context, String packageName) {
        // Stays null when the package is not found.
        Drawable icon = null;
        try {
            icon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return icon;
    }

    public static String getVersion(Context context) {
        String version = null;

        try {
            // Looks up the calling app's own package by its package name. version stays null if
            // the lookup throws.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return version;
    }

    public static boolean isBarcodeInstalled(Context context) {
        return isPackageInstalled(context, PACKAGE_BARCODE);
    }

    public static boolean isPackageInstalled(@NonNull Context context,
                                             @NonNull String packageName) {
        try {
            // A successful lookup alone counts as installed; the returned PackageInfo is
            // discarded.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return false;
    }
}
