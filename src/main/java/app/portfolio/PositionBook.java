/*
 * Keeps one position per account code, model code and conid in a concurrent map; add and update
 * both replace whatever sits under that key, so the last one wins.
 */
package app.portfolio;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The positions an analysis works with, one per account, model and contract (the latest reported).
 */
public class PositionBook
{
  private final Map<String, Position2> m_positions = new ConcurrentHashMap<String, Position2>();

  /**
   * A null account or model shows as "null": account U1, no model, conid 42 gives U1/null/42.
   */
  private static String key(Position2 p) { return p.getAccountCode() + "/" + p.getModelCode() + "/" + p.getConid(); }

  public void add(Position2 position) { m_positions.put(key(position), position); }

  public void update(Position2 position) { m_positions.put(key(position), position); }

  public void remove(Position2 position) { m_positions.remove(key(position)); }

  public List<Position2> getPositions() { return new ArrayList<Position2>(m_positions.values()); }

  public void clear() { m_positions.clear(); }
}
