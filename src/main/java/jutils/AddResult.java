package jutils;

/**
 * What adding to a collection did: INSERT when the entry was new, NO_CHANGE when it was there.
 */
public enum AddResult {
    INSERT, NO_CHANGE
}
