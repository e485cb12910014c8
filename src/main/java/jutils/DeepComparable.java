package jutils;

/**
 * An object that can be compared with another by all its parts, not only by its identity keys.
 */
public interface DeepComparable {
    boolean isSameEntry(DeepComparable other);
}
