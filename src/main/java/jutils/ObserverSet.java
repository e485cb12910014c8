package jutils;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set of listeners that can be iterated while listeners are added or removed.
 */
public class ObserverSet extends CopyOnWriteArraySet
{
}
