package talrenex.history;

/**
 * The trade history queries of the session: the trades report asks the day's executions itself (ExecutionReports), so this keeps none.
 */
public class HistoryModel
{
  private final jclient.ClientConfig m_config;

  public HistoryModel(jclient.ClientConfig config)
  {
    m_config = config;
  }

  public jclient.ClientConfig getConfig() { return m_config; }

  /** No history query runs here, so none stops. */
  public void stop()
  {
  }
}
