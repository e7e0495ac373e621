package ab.utils;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Static helper methods which facilitate mapping a {@link Cursor} to a {@link List} or
 * {@link SimpleArrayMap}.
 *
 */
public final class Collectors {
    private Collectors() {}

    /**
     * Apply a mapping function to each row of a {@link Cursor}, the result of which is added
     * to the returned {@link SimpleArrayMap}.
     *
     * @param cursor The cursor to iterate over.
     * @param keyFn   The mapper which extracts the key.
     * @param valueFn   The mapper which extracts the value.
     * @param <K>      The key type.
     * @param <V>      The value type.
     * @return The {@link SimpleArrayMap} of mapped values.
     */
    @NonNull
    public static <K, V> SimpleArrayMap<K, V> collect(final Cursor cursor,
            final Function<Cursor, K> keyFn, final Function<Cursor, V> valueFn) {
        // Duplicate keys keep the value from the later row.
        final SimpleArrayMap<K, V> map = new SimpleArrayMap<>();
        new CursorVisitor.VisitAll(cursor) {
            @Override
            public void onVisit(@NonNull final Cursor cursor) {
                // If either mapper throws, the error is logged, that row is skipped and iteration
                // continues.
                try {
                    map.put(keyFn.apply(cursor), valueFn.apply(cursor));
                } catch (final Exception e) {
                    Timber.e(e);
                }
            }
        }
        .visit();

        return map;
    }

    /**
     * Apply a mapping function to each row of a {@link Cursor}, the result of which is added
     * to a {@link List}.
     *
     * @param cursor The cursor to iterate over.
     * @param mapper The mapper.
     * @param <T>      The target type.
     * @return The {@link List} of mapped values.
     */
    @NonNull
    public static <T> List<T> collect(final Cursor cursor, final Function<Cursor, T> mapper) {
        final List<T> mappedValues = new ArrayList<>();
        // Rows whose mapper throws are logged and left out, so the list can be shorter than the
        // row count.
        new CursorVisitor.VisitAll(cursor) {
            @Override
            public void onVisit(@NonNull final Cursor cursor) {
                try {
                    mappedValues.add(mapper.apply(cursor));
                } catch (final Exception e) {
                    Timber.e(e);
                }
            }
        }
        .visit();

        return mappedValues;
    }

    /**
     * Apply a mapping function to the first row of a {@link Cursor}.
     *
     * @param cursor The cursor to iterate over.
     * @param mapper The mapper.
     * @param <T>      The target type.
     * @return The mapped value.
     */
    @Nullable
    public static <T> T get(final Cursor cursor, final Function<Cursor, T> mapper) {
        final List<T> mappedValues = new ArrayList<>();
        // Only the first row is mapped. The result is null for a null or empty cursor, when the
        // mapper throws, or when it returns null. The cursor is closed by visit.
        new CursorVisitor.VisitOnce(cursor) {
            @Override
            void onVisitFirst(@NonNull final Cursor cursor) {
                try {
                    mappedValues.add(mapper.apply(cursor));
                } catch (final Exception e) {
                    Timber.e(e);
                }
            }
        }
        .visit();

        return CollectionUtils.isEmpty(mappedValues) ? null : mappedValues.get(0);
    }
}
