package jclient;

/**
 * The features the session grants: generic ticks, top news, and the news providers.
 */
public class Features
{
  /** A feature that is on or off. */
  public static class Feature
  {
    private volatile boolean m_enabled;

    public boolean isEnabled() { return m_enabled; }

    public void setEnabled(boolean enabled) { m_enabled = enabled; }
  }

  /** The news feature: the providers of each contract and exchange. */
  public static class NewsFeature
  {
    private final NewsProviders m_providers = new NewsProviders();

    public NewsProviders getProviders() { return m_providers; }
  }

  private volatile boolean m_torleRelEnabled = true;
  private final Feature m_topNews = new Feature();
  private final NewsFeature m_news = new NewsFeature();

  /** Whether generic tick tags are requested for records. */
  public boolean isTorleRelEnabled() { return m_torleRelEnabled; }

  public Feature getTopNews() { return m_topNews; }

  public NewsFeature getNews() { return m_news; }

  private volatile boolean m_resubscribeEnabled;

  /** Whether failed topic subscriptions are sent again (granted by the session). */
  public boolean isResubscribeEnabled() { return m_resubscribeEnabled; }


  /** Whether the symbol detail page is offered (the session's capability). */
  public boolean isSymbolDetailEnabled() { return ClientConfig.getInstance().getCapabilities().isSymbolDetailEnabled(); }

  public Capabilities.OrderOptions getOrderSettings() { return ClientConfig.getInstance().getCapabilities().getOrderOptions(); }

  // the server features the ticker menu offers (added by Q2); off until the session enables them
  private volatile boolean m_dmmGuidelines;
  private volatile boolean m_tradeItemEnabled;

  /** Whether the user enters designated market maker guidelines. */
  public boolean hasDmmGuidelines() { return m_dmmGuidelines; }

  /** Whether the ticker menu offers the trade page. */
  public boolean isTradeItemEnabled() { return m_tradeItemEnabled; }

  private feature.calendars.StreetCalendarWindowFactory m_streetCalendarWindowFactory;

  /** The factory of the street calendar windows, made on first use. */
  public synchronized feature.calendars.StreetCalendarWindowFactory getStreetCalendarWindowFactory()
  {
    if (m_streetCalendarWindowFactory == null)
      m_streetCalendarWindowFactory = new feature.calendars.StreetCalendarWindowFactory();
    return m_streetCalendarWindowFactory;
  }

  /** The newswires (news sources) of the session. */
  public feature.rss.HeadlineTree getNewsSources() { return ClientConfig.getInstance().getNewsModule().getHeadlineTree(); }

  // the participation monitor (added by J16b); off until the session enables it
  private volatile boolean m_participationMonitor;

  public boolean isParticipationMonitorEnabled() { return m_participationMonitor; }
}
