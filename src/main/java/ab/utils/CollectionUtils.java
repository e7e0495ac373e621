package ab.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.android.internal.util.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A convenience class containing utility methods for some commonly used {@link
 * Collection} operations.
 *
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns a {@link Collection} of values from the input {@link Collection}, using the
     * passed {@link Function} to transform the values from the input {@link Collection}.
     *
     * @param c  A {@link Collection} from which values will be taken.
     * @param fn A {@link Function} that is used to transform the values from the {@code
     * c} parameter.
     * @param  <A> The element type of the input {@link Collection} {@code c}.
     * @param  <B> The element type of the transformed values.
     * @return A {@link Collection} of transformed values from the collection {@code
     *     c}.
     */
    @NonNull
    public static <A, B> Collection<B> convert(@Nullable final Collection<A> c,
        @NonNull final Function<A, B> fn) {
        // Same as convertAndFilter with no filter, so every converted element is kept and a null
        // input yields an empty list.
        return convertAndFilter(c, fn, null);
    }

    /**
     * Convert the passed-in collection to a new collection containing different values,
     * that match the passed-in filter. If {@code c} is empty, or no values match the
     * filter, an empty collection will be returned.
     *
     * @param c              The collection to be converted.
     * @param fn             The function to perform the conversion.
     * @param filterFn       The predicate to test the values of {@code c} against.
     * @param  <A> The type of the input collection's elements.
     * @param  <B> The type of the output collection's elements.
     * @return A newly-created {@link List} containing elements of type {@code B}
     *     contained with the input collection {@code c}.
     */
    @NonNull
    public static <A, B> Collection<B> convertAndFilter(@Nullable final Collection<A> c,
        @NonNull final Function<A, B> fn, @Nullable final Predicate<B> filterFn) {
        // The filter tests the converted value, so fn runs on every element, including ones that
        // are then dropped.
        final List<B> converted = new ArrayList<>();
        if (c != null) {
            for (final A a : c) {
                final B b = fn.apply(a);
                if (filterFn == null || filterFn.apply(b)) {
                    converted.add(b);
                }
            }
        }
        return converted;
    }

    /**
     * Returns null, not an empty array, for a null or empty input. Otherwise gen must return an
     * array of exactly c.size() slots, since every index is written.
     */
    @Nullable
    public static <A, B> B[] convertToArray(@Nullable final Collection<A> c,
        @NonNull final Function<A, B> fn, @NonNull final Generator<B> gen) {
        B[] converted = null;
        if (c != null && !c.isEmpty()) {
            int idx = 0;
            converted = gen.generate(c.size());
            for (final A a : c) {
                converted[idx++] = fn.apply(a);
            }
        }
        return converted;
    }

    /**
     * Keeps matching elements in the collection and removes the rest. The list of removed elements
     * is discarded.
     */
    public static <E> void filter(final Collection<E> collection, final Predicate<E> predicate) {
        CollectionUtils.filterAndCollect(collection, predicate);
    }

    /**
     * Mutates the input: elements failing the predicate are removed through the iterator and
     * returned in iteration order. A null or empty collection, or a null predicate, removes
     * nothing and returns an empty list. The collection must support Iterator.remove.
     */
    public static <E> List<E> filterAndCollect(final Collection<E> collection,
            final Predicate<E> predicate) {
        final List<E> filtered = new ArrayList<>();
        if (!CollectionUtils.isEmpty(collection) && predicate != null) {
            Iterator<E> iterator = collection.iterator();
            while (iterator.hasNext()) {
                final E element = iterator.next();
                if (!predicate.apply(element)) {
                    filtered.add(element);
                    iterator.remove();
                }
            }
        }
        return filtered;
    }

    /**
     * Unlike convertAndFilter, the filter tests the input before conversion, so fn runs only for
     * kept elements.
     */
    @NonNull
    public static <A, B> List<B> filterAndConvert(@Nullable final Collection<A> c,
        @Nullable final Predicate<A> filter, @NonNull final Function<A, B> fn) {
        final List<B> converted = new ArrayList<>();
        if (c != null) {
            for (final A a : c) {
                if (filter == null || filter.apply(a)) {
                    converted.add(fn.apply(a));
                }
            }
        }
        return converted;
    }

    public static <E> boolean isEmpty(@Nullable final Collection<E> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Each element is followed by delim, then the final delim is trimmed. For example, [a, b] with
     * ", " builds "a, b, " and returns "a, b". An empty collection gives "", and col must not be
     * null.
     */
    public static <E> String join(final Collection<E> col, final String delim) {
        final StringBuilder sb = new StringBuilder();
        for (final E t : col) {
            sb.append(t.toString());
            sb.append(delim);
        }
        final int length = sb.length();
        if (length > 0) {
            sb.delete(length - delim.length(), length);
        }
        return sb.toString();
    }

    @NonNull
    public static <A, B> List<B> listFromArray(final A[] array, final Function<A, B> fn) {
        final List<B> list = new ArrayList<>();
        if (array != null) {
            for (final A elem : array) {
                list.add(fn.apply(elem));
            }
        }
        return list;
    }

    /**
     * Removes null elements in place. A null or empty collection is left untouched.
     */
    public static <E> void omitNulls(final Collection<E> collection) {
        if (!isEmpty(collection)) {
            final Iterator<E> iterator = collection.iterator();
            while (iterator.hasNext()) {
                final E current = iterator.next();
                if (current == null) {
                    iterator.remove();
                }
            }

        }
    }

    /**
     * Returns null for a null or empty collection. The generator's array is sized to the
     * collection, so toArray fills that array rather than allocating another.
     */
    @Nullable
    public static <T> T[] toArray(@Nullable final Collection<T> collection,
        @NonNull final Generator<T> generator) {
        return !isEmpty(collection) ?
                collection.toArray(generator.generate(collection.size())) : null;
    }

    @Nullable
    public static <A, B> B[] toArray(final Collection<A> collection,
            final Function<A, B> converter, final Generator<B> generator) {
        B[] array = null;
        if (!isEmpty(collection)) {
            // Starts at -1 because the pre-increment makes the first write land at index 0.
            int index = -1;
            array = generator.generate(collection.size());
            for (A elem : collection) {
                array[++index] = converter.apply(elem);
            }
        }
        return array;
    }

    /**
     * A later element with the same key overwrites an earlier one. A null collection yields an
     * empty map.
     */
    public static <K, V, E> Map<K, V> toMap(final Collection<E> collection,
        final KeyValue<K, V, E> gen) {
        Map<K, V> map;
        if (collection == null) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>();
            for (E elem : collection) {
                Pair<K, V> pair = gen.keyValue(elem);
                map.put(pair.first, pair.second);
            }
        }

        return map;
    }

    /**
     * The delimiter is written only between elements, so nothing needs trimming. A null or empty
     * collection gives "".
     */
    public static <E> String toString(final Collection<E> collection, final String delimeter) {
        String string;
        if (isEmpty(collection)) {
            string = "";
        } else {
            int size = collection.size();
            Iterator<E> it = collection.iterator();
            if (size == 1) {
                string = it.next()
                    .toString();
            } else {
                final StringBuilder sb = new StringBuilder();
                while (it.hasNext()) {
                    sb.append(it.next());
                    if (it.hasNext()) {
                        sb.append(delimeter);
                    }
                }
                string = sb.toString();
            }
        }
        return string;
    }

    /**
     * Must return an array of exactly the given length, because callers write to, or fill, every
     * index.
     */
    public interface Generator<T> {
        @NonNull
        T[] generate(final int size);
    }

    public interface KeyValue<K, V, E> {
        Pair<K, V> keyValue(final E elem);
    }
}
