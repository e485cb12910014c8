package talrenex;

import jclient.Record;

/**
 * Visits the holdings of a cache with their contracts.
 */
public interface EntryVisitor
{
  void visit(Record contract, PositionEntry entry);
}
