package jattrib.algo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The exchanges each algo strategy may route to, as the server lists them.
 */
public class AlgoExchanges
{
  private final Map<String, List<String>> m_byStrategy = new HashMap<String, List<String>>();

  public void put(String strategy, List<String> exchanges) { m_byStrategy.put(strategy, exchanges); }

  /** The strategy's exchanges; none for an unknown strategy. */
  public List<String> get(String strategy)
  {
    List<String> list = m_byStrategy.get(strategy);
    return list == null ? Collections.<String>emptyList() : list;
  }
}
