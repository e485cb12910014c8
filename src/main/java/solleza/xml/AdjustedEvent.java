package solleza.xml;

import feature.mt.shared.history.History;

/**
 * An event of a history query that takes the adjustment of its range: the contract's order, fill
 * and trade history over it.
 */
public class AdjustedEvent extends Event
{
  private History adjustment;

  public AdjustedEvent(ResultRow row)
  {
    super(row);
  }

  public History getAdjustment() { return adjustment; }

  public void setAdjustment(History adjustment) { this.adjustment = adjustment; }
}
