package jclient;

/**
 * A subscriber of tick tags on a record (TickTagSet.add).
 */
public interface TagSubscriber extends rallero.Subscriber
{
}
