/*
 * Parses strings into Integer, Long, Double or Boolean. The caller's default is returned when the
 * text is null or empty, or when it cannot be parsed as a number. Each public method uses one
 * shared, stateless Parser instance, whose parseOrDefault handles null, empty and failed input in
 * one place.
 */
package ab.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import timber.log.Timber;

public class SafeParser {

    private static final Parser<Integer> intParser = new Parser<Integer>() {
        @Override
        protected final Integer parse(String string) {
            return Integer.parseInt(string);
        }
    };

    private static final Parser<Long> longParser = new Parser<Long>() {
        @Override
        protected final Long parse(String string) {
            return Long.parseLong(string);
        }
    };

    private static final Parser<Double> doubleParser = new Parser<Double>() {
        @Override
        protected final Double parse(String string) {
            return Double.parseDouble(string);
        }
    };

    /**
     * Boolean.parseBoolean never throws: any text other than "true", in any case, gives false. So
     * the default is used only for null or empty input.
     */
    private static final Parser<Boolean> booleanParser = new Parser<Boolean>() {
        @Override
        protected final Boolean parse(String string) {
            return Boolean.parseBoolean(string);
        }
    };

    public static Boolean parseBoolean(@Nullable String value, @Nullable Boolean defaultValue) {
        return booleanParser.parseOrDefault(value, defaultValue);
    }

    public static Double parseDouble(@Nullable String value, @Nullable Double defaultValue) {
        return doubleParser.parseOrDefault(value, defaultValue);
    }

    public static Integer parseInt(@Nullable String value, @Nullable Integer defaultValue) {
        return intParser.parseOrDefault(value, defaultValue);
    }

    public static Long parseLong(@Nullable String value, @Nullable Long defaultValue) {
        return longParser.parseOrDefault(value, defaultValue);
    }

    private static abstract class Parser<T> {

        protected abstract T parse(String string);

        final T parseOrDefault(String value, T defaultValue) {
            // TextUtils.isEmpty covers both null and the empty string.
            if (!TextUtils.isEmpty(value)) {
                try {
                    // The parameter is overwritten only when parsing succeeds, so a failure
                    // returns the caller's default; for example, parseInt("12x", 5) logs and
                    // returns 5.
                    defaultValue = parse(value);
                } catch (NumberFormatException e) {
                    Timber.e(e, "failed to parse string=%s", value);
                }
            }
            return defaultValue;
        }
    }
}
