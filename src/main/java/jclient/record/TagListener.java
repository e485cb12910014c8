package jclient.record;

/**
 * Marks an object that holds tick tags on a record for its own use (a handle of
 * TickTagSet.add/remove).
 */
public interface TagListener
{
}
