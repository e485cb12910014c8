package jclient;

/**
 * The services of the session, by area.
 */
public class Services
{
  private final NewsServices m_news = new NewsServices();

  public NewsServices getNews() { return m_news; }
}
