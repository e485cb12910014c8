package jmarketrules;

/**
 * The price rules of a contract: its minimum tick (none while the contract details have not come).
 */
public class MarketRules
{
  private final MarketRule rule;

  public MarketRules(MarketRule rule)
  {
    this.rule = rule;
  }

  /** The decimals that prices of the contract show (2 without a rule). */
  public int getDecimals()
  {
    if (rule == null || rule.getMinTick() <= 0)
      return 2;
    return Math.max(0, java.math.BigDecimal.valueOf(rule.getMinTick()).stripTrailingZeros().scale());
  }
}
