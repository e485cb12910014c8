/*
 * A single yes-or-no test on a holding and its contract.
 */
package talrenex;

import jclient.Record;

/**
 * Picks holdings.
 */
public interface EntryFilter
{
  boolean accepts(Record contract, PositionEntry entry);
}
