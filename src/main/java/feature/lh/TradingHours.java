package feature.lh;

/**
 * The trading hours of a contract, as its contract details give them ("0930-1600;...").
 */
public class TradingHours
{
  private final String m_regularHours;

  public TradingHours(String regularHours) {
    m_regularHours = regularHours;
  }

  /** Whether the contract has a regular trading session. */
  public boolean hasRegularHours() { return m_regularHours != null && m_regularHours.length() > 0; }
}
