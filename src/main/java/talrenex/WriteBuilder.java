package talrenex;

import java.util.List;

import feature.optionhedger.write.WriteOptions;
import feature.optionhedger.write.WritePlan;

import jclient.Record;

/**
 * Makes a write plan for each position of the side that options can be written against: long
 * (side 'B') or short ('S') positions of contracts that are no options.
 */
class WriteBuilder implements EntryVisitor
{
  final HoldingCache owner;
  final TableAware table;
  final char side;
  final WriteOptions options;
  final List plans;

  WriteBuilder(HoldingCache owner, TableAware table, char side, WriteOptions options, List plans)
  {
    this.owner = owner;
    this.table = table;
    this.side = side;
    this.options = options;
    this.plans = plans;
  }

  public void visit(Record contract, PositionEntry entry)
  {
    double total = entry.getTotal();
    if (Record.isPlaceholder(contract) || contract.getStrike() != Double.MAX_VALUE || total == Double.MAX_VALUE)
      return;
    if (side == Trade.BUY ? total > 0 : total < 0)
      plans.add(new WritePlan(contract, total, options));
  }
}
