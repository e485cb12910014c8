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

  public void clear() { m_positions.clear(); m_modelPositions.clear(); }


  /** Told when a position was saved. */
  public interface Callback
  {
    void onSaved(Position2 position);
  }

  // the positions that the account's models hold: model -> conid -> position
  private final Map<String, Map<Integer, Position2>> m_modelPositions = new ConcurrentHashMap<String, Map<Integer, Position2>>();

  /** Keeps a position that a model of the account holds (a size of 0 drops it). */
  public void updateModelPosition(String model, Position2 position) {
    Map<Integer, Position2> positions = m_modelPositions.computeIfAbsent(model, m -> new ConcurrentHashMap<Integer, Position2>());
    if (position.getPositionAmount() == 0)
      positions.remove(position.getConid());
    else
      positions.put(position.getConid(), position);
  }

  /** The position that the model holds in the contract; for the independent model, what no model holds. */
  public double getModelSize(String model, int conid) {
    if (model == null || jalrotor.def.AccountSpec.INDEPENDENT.equals(model)) {
      Position2 total = m_positions.get(conid);
      double size = total == null ? 0 : total.getPositionAmount();
      for (Map<Integer, Position2> positions : m_modelPositions.values()) {
        Position2 p = positions.get(conid);
        if (p != null)
          size -= p.getPositionAmount();
      }
      return size;
    }
    Map<Integer, Position2> positions = m_modelPositions.get(model);
    Position2 p = positions == null ? null : positions.get(conid);
    return p == null ? 0 : p.getPositionAmount();
  }

  /**
   * The keys (contract ids) of the positions that the model holds, in contract id order; the
   * independent ("Core") model holds what no other model holds. Closed positions only when asked.
   */
  public java.util.List<String> getPositionKeys(String model, boolean showZero) {
    java.util.Set<Integer> conids = new java.util.TreeSet<Integer>();
    if (model == null || jalrotor.def.AccountSpec.INDEPENDENT.equals(model))
      conids.addAll(m_positions.keySet());
    else if (m_modelPositions.containsKey(model))
      conids.addAll(m_modelPositions.get(model).keySet());
    java.util.List<String> keys = new java.util.ArrayList<String>();
    for (Integer conid : conids)
      if (showZero || getModelSize(model, conid) != 0)
        keys.add(String.valueOf(conid));
    return keys;
  }

  /** Keeps the position as saved (a new version of it) and tells the callback. */
  public void save(Position2 position, Callback callback) {
    position.setSavedState(new Position2.SavedState(position.getVersion()));
    update(position);
    if (callback != null)
      callback.onSaved(position);
  }

  /** Sets the size of the session account's position in the contract, keeping a new one when it has none. */
  public void setPositionSize(int conid, double size) {
    m_positions.computeIfAbsent(conid, c -> new Position2(jclient.ClientConfig.getInstance().getAccountManager().getAccountSpec(), c)).setPosition(size);
  }
}
