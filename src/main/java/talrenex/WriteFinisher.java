package talrenex;

import java.util.ArrayList;
import java.util.List;

import feature.optionhedger.write.WritePlan;

import jclient.Record;

/**
 * Gives the plan the option holdings on its contract, which later writes are placed next to.
 */
class WriteFinisher implements EntryVisitor
{
  final HoldingCache owner;
  final TableAware table;
  final WritePlan plan;
  private final List m_options = new ArrayList();

  WriteFinisher(HoldingCache owner, TableAware table, WritePlan plan)
  {
    this.owner = owner;
    this.table = table;
    this.plan = plan;
  }

  public void visit(Record contract, PositionEntry entry)
  {
    if (!Record.isPlaceholder(contract) && contract.getUnderlyingConid() == plan.getConid()) {
      m_options.add(contract);
      plan.setItems(m_options);
    }
  }
}
