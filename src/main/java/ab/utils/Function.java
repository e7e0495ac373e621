package ab.utils;

/**
 * Maps an A to a B.
 */
public interface Function<A, B> {
    B apply(A a);
}
