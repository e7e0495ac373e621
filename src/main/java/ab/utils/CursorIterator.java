package ab.utils;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A convenience class for mapping cursor rows to generic types. <p> The RowMapper
 * interface defined as a member of this class is able to map a row from a valid cursor to
 * a non-cursor entity. The EntrySupplier interface defined as a member of this class is
 * loosely based on the Map.Entry interface. <p> Rather than jumping back and forth through
 * files, with regard to the generics and method implementations of this class, all
 * public interfaces have been documented below.
 *
 * <p> Calling {@link CursorIterator#get(RowMapper)} will close the {@link Cursor} upon
 * completion of the map operation. Likewise, {@link CursorIterator#collect(RowMapper)}
 * will close the {@link Cursor}. {@link CursorIterator#collect(EntrySupplier)} will close
 * the {@link Cursor}.
 *
 */
public class CursorIterator {
    /**
     * Every public operation closes this cursor, so one instance supports exactly one call.
     */
    private final Cursor cursor;

    /**
     * Constructor that takes a valid {@link Cursor} instance to {@link CursorIterator}, as
     * these {@link CursorIterator} makes the assumption that calling methods have also
     * performed the appropriate checks on the provided {@link Cursor}. <p> Given that this
     * invariant is maintained, a {@link NullPointerException} will be thrown to indicate
     * the provided {@link Cursor} does not pass basic sanity checking.
     *
     * @param cursor The cursor to be iterated over.
     */
    public CursorIterator(final Cursor cursor) {
        if (cursor == null) {
            // Our assumption that the cursor is a valid one has been broken
            // given null was passed in. Something has gone wrong upstream.
            throw new NullPointerException("Must provide a cursor");
        }

        this.cursor = cursor;
    }

    /**
     * Move to the first row of our provided {@link Cursor}, if it contains items.
     *
     * @return True if {@link Cursor} moved successfully, false if {@link Cursor} was empty.
     */
    private boolean moveToFirst() {
        // False for an empty cursor, in which case collect returns an empty result and get returns
        // null.
        return this.cursor.moveToFirst();
    }

    /**
     * Convenience method to close any resources that are held by the {@link Cursor} that
     * is being wrapped.
     */
    private void close() {
        this.cursor.close();
    }

    /**
     * Transform all rows of a {@link Cursor} using the given {@link RowMapper}.
     *
     * @param mapper The {@link RowMapper} to use for transforming {@link Cursor} columns to
     *     type {@link T}.
     * @param <T>      The type that each row in the {@link Cursor} will be transformed
     *     into.
     * @return A {@link List} of type {@link T}, containing all rows defined in the
     *     instance {@link Cursor}.
     */
    @NonNull
    public <T> List<T> collect(final RowMapper<T> mapper) {
        final List<T> collected = new ArrayList<>();
        // The cursor is closed in the finally block even if the mapper throws. The exception still
        // propagates, unlike Collectors, which logs it and skips the row.
        try {
            if (this.moveToFirst()) {
                do {
                    collected.add(mapper.map(this.cursor));
                } while (this.cursor.moveToNext());
            }
        } finally {
            this.close();
        }
        return collected;
    }

    /**
     * Collect one {@link Map.Entry} per row of the {@link Cursor}, as supplied by the given
     * {@link EntrySupplier}, into a {@link Map}.
     *
     * @param entrySupplier The {@link EntrySupplier} that supplies an entry for each row.
     * @param <K>           The key type of the entries.
     * @param <V>           The value type of the entries.
     * @return A {@link Map} containing the supplied key/value pairs.
     */
    @NonNull
    public <K, V> Map<K, V> collect(final EntrySupplier<K, V> entrySupplier) {
        // A later row with the same key overwrites an earlier one.
        final Map<K, V> collected = new HashMap<>();
        try {
            if (this.moveToFirst()) {
                do {
                    // The supplier is not handed the cursor. It must read the current row from a
                    // cursor it holds itself, and that cursor is moved here before each call.
                    final Map.Entry<K, V> entry = entrySupplier.nextEntry();
                    collected.put(entry.getKey(), entry.getValue());
                } while (this.cursor.moveToNext());
            }
        } finally {
            this.close();
        }
        return collected;
    }

    /**
     * Return the result of mapping the first row defined in the {@link Cursor}. Return null
     * if the {@link Cursor} is empty.
     *
     * @param mapper The {@link RowMapper} used to transform a {@link Cursor} instance
     *     into type {@link T}.
     * @param <T>      The target type used to return the transformed row.
     * @return The transformed {@link Cursor} instance, as type {@link T}.
     */
    @Nullable
    public <T> T get(final RowMapper<T> mapper) {
        try {
            // Null for an empty cursor, which cannot be told apart from a mapper that returns null
            // for the first row.
            return this.moveToFirst() ? mapper.map(this.cursor) : null;
        } finally {
            this.close();
        }
    }

    /**
     * Convenience interface used to abstract the method signature needed for row mapping.
     * @param <T> The type that each row passed to the {@link RowMapper} will be transformed
     *        into.
     */
    public interface RowMapper<T> {
        /**
         * Convert a row in the previously-passed-in {@link Cursor} to an object of type {@link
         * T}.
         *
         * @param cursor The cursor contining rows to be iterated over.
         * @return A new object of type {@link T}, as mapped by the implementer of this
         *     {@link RowMapper}.
         */
        T map(final Cursor cursor);
    }

    /**
     * Package-private, so only code in ab.utils can implement it.
     */
    interface EntrySupplier<K, V> {
        Map.Entry<K, V> nextEntry();
    }
}
