package talrenex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tally of the option writes planned on one side, by underlying contract: what is written
 * against each.
 */
public class TableAware
{
  private final char m_side;
  private final Object m_owner;
  private final Map<Integer, Double> m_written = new ConcurrentHashMap<Integer, Double>();

  public TableAware(char side, Object owner)
  {
    m_side = side;
    m_owner = owner;
  }

  public char getSide() { return m_side; }

  public Object getOwner() { return m_owner; }

  public void add(int underlying, double units) { m_written.merge(underlying, units, Double::sum); }
}
