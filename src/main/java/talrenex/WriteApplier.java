package talrenex;

import feature.optionhedger.write.WritePlan;

import jclient.Record;

/**
 * Counts the options already written against the plan's position: short calls (long positions) or
 * short puts (short positions) on the plan's contract, in underlying units.
 */
class WriteApplier implements EntryVisitor
{
  final HoldingCache owner;
  final TableAware table;
  final WritePlan plan;

  WriteApplier(HoldingCache owner, TableAware table, WritePlan plan)
  {
    this.owner = owner;
    this.table = table;
    this.plan = plan;
  }

  public void visit(Record contract, PositionEntry entry)
  {
    double total = entry.getTotal();
    if (Record.isPlaceholder(contract) || contract.getUnderlyingConid() != plan.getConid() || total == Double.MAX_VALUE || total >= 0)
      return;
    char right = table.getSide() == Trade.BUY ? 'C' : 'P';
    if (contract.getRight() != right)
      return;
    double units = -total * contract.getEcSize();
    table.add(plan.getConid(), units);
    plan.addWritten(units);
  }
}
