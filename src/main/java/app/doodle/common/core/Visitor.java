package app.doodle.common.core;

/**
 * Visits one item at a time; a failing visit may throw.
 */
public interface Visitor<T> {
    void visit(T t) throws Exception;
}
