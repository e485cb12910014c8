package talrenex;

import java.util.List;

import feature.optionhedger.write.WritePlan;

/**
 * Collects the parts of a holding that belong to the plan's contract.
 */
class WriteCollector implements ItemVisitor
{
  final HoldingCache owner;
  final List items;
  final WritePlan plan;

  WriteCollector(HoldingCache owner, List items, WritePlan plan)
  {
    this.owner = owner;
    this.items = items;
    this.plan = plan;
  }

  public void visit(PositionItem item)
  {
    if (item.getConid() == plan.getConid())
      items.add(item);
  }
}
