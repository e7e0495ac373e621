/*
 * CharSequence helpers that treat null as empty, with returnEmptyIfNull substituting an empty
 * string for null.
 */
package ab.utils;

public final class CharSequenceUtils {
    private CharSequenceUtils() {}

    public static boolean isEmpty(final CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public static CharSequence returnEmptyIfNull(final CharSequence sequence) {
        return sequence == null ? "" : sequence;
    }
}
