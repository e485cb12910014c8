package jclient;

/**
 * The session with the trading server: the news permission and news settings it grants.
 */
public class Session
{
  /** A permission that is granted or not. */
  public static class Permission
  {
    private volatile boolean m_granted;

    public boolean isGranted() { return m_granted; }

    public void setGranted(boolean granted) { m_granted = granted; }
  }

  /** The session's news settings: the providers of the news feature. */
  public static class NewsSettings
  {
    public NewsProviders getProviders() { return ClientContext.getInstance().getFeatures().getNews().getProviders(); }
  }

  private final Permission m_newsPermissions = new Permission();
  private final NewsSettings m_newsSettings = new NewsSettings();

  public Permission getNewsPermissions() { return m_newsPermissions; }

  public NewsSettings getNewsSettings() { return m_newsSettings; }

  /** Whether the session runs restricted (see ClientConfig.isRestricted). */
  public boolean isRestricted() { return ClientConfig.getInstance().isRestricted(); }


  private feature.adjustments.AdjustmentService m_adjustments;

  /** The contract adjustments of historical queries (added by N15). */
  public synchronized feature.adjustments.AdjustmentService getAdjustmentService()
  {
    if (m_adjustments == null)
      m_adjustments = new feature.adjustments.AdjustmentService();
    return m_adjustments;
  }


  /** What sends the session's messages to the trading server (added by N15). */
  public ClientConfig getSender() { return ClientConfig.getInstance(); }
}
