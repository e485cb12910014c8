package torlerel;

import jclient.Record;

/**
 * Where a tick subscription belongs: the record whose ticks it requests.
 */
public interface TickContext
{
  Record getRecord();
}
