/*
 * Reports whether an array is null or has no elements.
 */
package ab.utils;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean isEmpty(final Object[] array) {
        return array == null || array.length == 0;
    }
}
