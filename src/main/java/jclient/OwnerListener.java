package jclient;

/**
 * A listener that keeps the component it belongs to (its owner).
 */
public interface OwnerListener
{
}
