package feature.market;

/**
 * The market model of the session: the state of the markets, which the market data farms report to their records.
 */
public class MarketModel
{
  private final jclient.ClientConfig m_config;

  public MarketModel(jclient.ClientConfig config)
  {
    m_config = config;
  }

  public jclient.ClientConfig getConfig() { return m_config; }

  /** A new session: the records ask for their market data again themselves, so nothing is kept to refresh. */
  public void refresh()
  {
  }
}
