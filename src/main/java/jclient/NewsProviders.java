package jclient;

import java.util.HashMap;
import java.util.Map;

/**
 * The news providers (their codes) that serve each contract and each exchange, as the news
 * permissions give them.
 */
public class NewsProviders
{
  private static final String[] NONE = new String[0];

  private final Map<Integer, String[]> m_byContract = new HashMap<Integer, String[]>();
  private final Map<String, String[]> m_byExchange = new HashMap<String, String[]>();

  public synchronized String[] forContract(int conid) {
    String[] providers = m_byContract.get(conid);
    return providers == null ? NONE : providers;
  }

  public synchronized String[] forExchange(String exchange) {
    String[] providers = m_byExchange.get(exchange);
    return providers == null ? NONE : providers;
  }
}
