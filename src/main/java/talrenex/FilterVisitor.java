/*
 * Gathers into a list the caller owns each holding that the filter accepts, in the order the
 * visits come.
 */
package talrenex;

import java.util.List;

import jclient.Record;

/**
 * Collects the holdings that the filter takes.
 */
class FilterVisitor implements EntryVisitor
{
  final HoldingCache owner;
  final EntryFilter filter;
  final List result;

  FilterVisitor(HoldingCache owner, EntryFilter filter, List result)
  {
    this.owner = owner;
    this.filter = filter;
    this.result = result;
  }

  public void visit(Record contract, PositionEntry entry)
  {
    // Rejected entries are skipped, and accepted ones go to the end of the shared result.
    if (filter.accepts(contract, entry))
      result.add(entry);
  }
}
