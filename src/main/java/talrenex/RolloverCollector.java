package talrenex;

import java.util.List;

import feature.optionhedger.rollover.RolloverPlan;

/**
 * Collects the parts of a holding that can roll over: those with a quantity.
 */
class RolloverCollector implements ItemVisitor
{
  final HoldingCache owner;
  final List items;
  final RolloverPlan plan;

  RolloverCollector(HoldingCache owner, List items, RolloverPlan plan)
  {
    this.owner = owner;
    this.items = items;
    this.plan = plan;
  }

  public void visit(PositionItem item)
  {
    if (item.getQuantity() != 0)
      items.add(item);
  }
}
