package rallero;

import jxmlable.DontObfuscate;

/**
 * The user's market-data settings: generic ticks on historical and real-time data, the "Ls" line,
 * and whether quote tables show the ticker row.
 */
public class MarketDataSettings implements DontObfuscate
{
  private boolean m_historicalEnabled = true;
  private boolean m_realtimeEnabled = true;
  private boolean m_lsEnabled;
  private boolean m_tickerRowEnabled;

  public boolean isHistoricalEnabled() { return m_historicalEnabled; }

  public boolean isRealtimeEnabled() { return m_realtimeEnabled; }

  public boolean isLsEnabled() { return m_lsEnabled; }

  public boolean isTickerRowEnabled() { return m_tickerRowEnabled; }

  public void setTickerRowEnabled(boolean enabled) { m_tickerRowEnabled = enabled; }

  // leftover flag of the program's tests of branches; stays 0
  public static int controlFlag;

  private boolean m_deepRecordingEnabled;

  /** Whether depth data is recorded to files. */
  public boolean isDeepRecordingEnabled() { return m_deepRecordingEnabled; }

  // whether charts of indices show the exchange's own (native) values where both native and calculated exist
  private boolean m_nativeTopEnabled;

  public boolean isNativeTopEnabled() { return m_nativeTopEnabled; }

  public void setNativeTopEnabled(boolean enabled) { m_nativeTopEnabled = enabled; }
}
