package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The order templates of requests, by request id: the exchange and the source (page) each came
 * from.
 */
public class OrderTemplates
{
  private final Map<Integer, Object[]> m_templates = new ConcurrentHashMap<Integer, Object[]>();

  public void register(int requestId, String exchange, String source, OrderTemplate template)
  {
    m_templates.put(requestId, new Object[] { exchange, source, template });
  }

  /** The template of the request; null when none was registered. */
  public OrderTemplate get(int requestId)
  {
    Object[] t = m_templates.get(requestId);
    return t == null ? null : (OrderTemplate) t[2];
  }

  public String getExchange(int requestId)
  {
    Object[] t = m_templates.get(requestId);
    return t == null ? null : (String) t[0];
  }
}
