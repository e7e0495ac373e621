/*
 * Compares values that may be null, ordering nulls after all non-null values and delegating to the
 * comparator only when both are present.
 */
package ab.utils;

import android.support.annotation.Nullable;

import java.util.Comparator;

public class ComparatorUtils {
    public static <T> int compareNullables(@Nullable final T obj, final T obj2,
            final Comparator<T> comparator) {
        int result;
        if (obj == null && obj2 == null) {
            result = 0;
        } else if (obj == null) {
            result = 1;
        } else if (obj2 == null) {
            result = -1;
        } else {
            result = comparator.compare(obj, obj2);
        }
        return result;
    }
}
