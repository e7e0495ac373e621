package com.android.internal.util;

/**
 * Stand-in for the hidden platform interface com.android.internal.util.Predicate, which the SDK
 * jars do not hold: a test on one value.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
