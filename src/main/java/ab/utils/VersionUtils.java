/*
 * Answers whether the running device's API level is at least a given release. Each public check
 * compares Build.VERSION.SDK_INT with one VERSION_CODES constant through isSdkAtLeast.
 */
package ab.utils;

import android.os.Build;

public class VersionUtils {
  private static boolean isSdkAtLeast(int sdkInt) {
    // Uses >= so the named release itself counts: on API 24, isNougatOrAbove is true and
    // isOOrAbove (26) is false.
    return Build.VERSION.SDK_INT >= sdkInt;
  }

  public static boolean isJellyBeanMr1OrAbove() {
    return isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1);
  }

  public static boolean isJellyBeanMr2OrAbove() {
    return isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2);
  }

  public static boolean isJellyBeanOrAbove() {
    return isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN);
  }

  public static boolean isKitkatOrAbove() {
    return isSdkAtLeast(Build.VERSION_CODES.KITKAT);
  }

  public static boolean isLollipopOrAbove() {
    return isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP);
  }

  public static boolean isMarshmallowOrAbove() {
    return isSdkAtLeast(Build.VERSION_CODES.M);
  }

  public static boolean isNougatOrAbove() {
    return isSdkAtLeast(Build.VERSION_CODES.N);
  }

  public static boolean isOOrAbove() {
    return isSdkAtLeast(Build.VERSION_CODES.O);
  }
}
