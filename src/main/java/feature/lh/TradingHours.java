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

  // the time zone of the hours
  private String m_timeZoneId;

  public TradingHours(String regularHours, String timeZoneId) {
    this(regularHours);
    m_timeZoneId = timeZoneId;
  }

  /** The id of the time zone the hours are given in; null when unknown. */
  public String getTimeZoneId() { return m_timeZoneId; }

  /** Neither hours nor a time zone are known. */
  public boolean isEmpty() { return !hasRegularHours() && m_timeZoneId == null; }

  /** The regular hours ("0930-1600;..."); null for none. */
  public String getRegularHours() { return m_regularHours; }
}
