package jclient;

/**
 * Picks monitor items.
 */
public interface ItemPredicate
{
  boolean test(MonitorItem item);
}
