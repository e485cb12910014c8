package jalrotor.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.portfolio.Position2;

/**
 * The session's positions by contract id, as the server reports them.
 */
public class PositionStore
{
  private static final PositionStore s_instance = new PositionStore();

  private final Map<Integer, Position2> m_positions = new ConcurrentHashMap<Integer, Position2>();

  public static PositionStore getInstance() { return s_instance; }

  /** The position in the contract; null when there is none. */
  public Position2 getPosition(int conid) { return m_positions.get(conid); }

  /** Keeps the reported position (a size of 0 keeps it as closed). */
  public void update(Position2 position) { m_positions.put(position.getConid(), position); }

  public void clear() { m_positions.clear(); }
}
