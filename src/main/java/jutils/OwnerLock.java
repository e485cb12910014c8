package jutils;

/**
 * The lock of an object, which knows its owner: code that changes the owner from several threads
 * synchronizes on it.
 */
public class OwnerLock {
    private final Object owner;

    public OwnerLock(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }
}
