package jclient;

/**
 * The services of the session, by area.
 */
public class Services
{
  private final NewsServices m_news = new NewsServices();

  public NewsServices getNews() { return m_news; }


  private final PageScheduler m_scheduler = new PageScheduler();

  /** The saved settings of the trading windows. */
  public belvalio.TraderConfigs getLocalRes() { return ClientConfig.getInstance().getSettings().getTraderSettings().getConfigs(); }

  public PageScheduler getScheduler() { return m_scheduler; }

  private feature.calendars.content.CalendarService m_calendars;

  /** The street calendar data service. */
  public synchronized feature.calendars.content.CalendarService getCalendarContentProvider()
  {
    if (m_calendars == null)
      m_calendars = new feature.calendars.content.CalendarService();
    return m_calendars;
  }

  private final feature.mt.client.rss.NewsDetailsService m_newsDetailsService = new feature.mt.client.rss.NewsDetailsService();
  private feature.rss.details.NewsDetailsController m_newsDetailsController;

  /** The session's news service (ClientConfig.getNewsService). */
  public feature.rss.NewsService getNewsService() { return ClientConfig.getInstance().getNewsService(); }

  /** Asks for the texts of paid stories. */
  public feature.mt.client.rss.NewsDetailsService getNewsDetailsService() { return m_newsDetailsService; }

  /** The windows of the link groups. */
  public feature.group.GroupRegistry getGroupRegistry() { return feature.group.GroupRegistry.getInstance(); }

  /** The factory of the Newsread windows, which show the texts of paid stories. */
  public synchronized feature.rss.details.NewsDetailsController getNewsDetailsController()
  {
    if (m_newsDetailsController == null)
      m_newsDetailsController = new feature.rss.details.NewsDetailsController();
    return m_newsDetailsController;
  }


  private final trader.order.OrderService m_orderService = new trader.order.OrderService();

  /** Validates orders and asks the commission of algo orders. */
  public trader.order.OrderService getOrderService() { return m_orderService; }

  private final torlerel.TorleRelHelper m_torleRelHelper = new torlerel.TorleRelHelper();

  /** Tells how contracts' data comes. */
  public torlerel.TorleRelHelper getTorleRelHelper() { return m_torleRelHelper; }


  private final solleza.StatusProvider m_statusProvider = new solleza.StatusProvider();

  /** The status of the query handlers (added by N15). */
  public solleza.StatusProvider getStatusProvider() { return m_statusProvider; }
}
