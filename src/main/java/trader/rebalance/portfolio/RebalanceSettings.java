package trader.rebalance.portfolio;

/**
 * The settings of portfolio rebalancing.
 */
public class RebalanceSettings
{
  private final Options m_options = new Options();

  public Options getOptions() { return m_options; }

  /** How rebalancing orders are made: by hand, or from the target percentages. */
  public static class Options
  {
    private volatile boolean m_manual = true;

    public boolean isManual() { return m_manual; }
  }
}
