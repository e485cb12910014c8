package torlerel;

import jclient.Record;

/**
 * Tells how a contract's data comes.
 */
public class TorleRelHelper
{
  /** Whether the contract's trades come as TIME_SALES generic ticks (one came). */
  public boolean usesGenericTicks(Record record)
  {
    return record != null && record.getGenericTicks().hasReceived(TickTypes.TIME_SALES);
  }
}
