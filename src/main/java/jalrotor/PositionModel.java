package jalrotor;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The positions of the accounts of one account scope, as the server reports them.
 */
public class PositionModel
{
  private static final Map<AccountScope, PositionModel> s_models = new EnumMap<AccountScope, PositionModel>(AccountScope.class);

  private final AccountScope m_scope;
  // the positions of every account, which all the scopes share: a scope's accounts change when the account shown does
  private static final Map<String, Position> s_positions = new ConcurrentHashMap<String, Position>();

  /** The model of the scope; one per scope. */
  public static synchronized PositionModel of(AccountScope scope)
  {
    PositionModel model = s_models.get(scope);
    if (model == null) {
      model = new PositionModel(scope);
      s_models.put(scope, model);
    }
    return model;
  }

  private PositionModel(AccountScope scope)
  {
    m_scope = scope;
  }

  public AccountScope getScope() { return m_scope; }

  public boolean contains(String account) { return m_scope.contains(account); }

  /** Keeps the reported position (0: closed, dropped) and returns it. */
  public Position update(String account, int conid, double size, double avgCost)
  {
    String key = account + ":" + conid;
    Position p = s_positions.get(key);
    if (p == null) {
      p = new Position(account, conid, size, avgCost);
      if (size != 0)
        s_positions.put(key, p);
    } else {
      p.set(size, avgCost);
      if (size == 0)
        s_positions.remove(key);
    }
    return p;
  }

  /** The positions of the scope's accounts now. */
  public List<Position> getPositions()
  {
    List<String> accounts = m_scope.getAccounts();
    List<Position> positions = new ArrayList<Position>();
    for (Position p : s_positions.values())
      if (accounts.contains(p.getAccount()))
        positions.add(p);
    return positions;
  }

  public boolean isEmpty() { return getPositions().isEmpty(); }

  /** Forgets the positions of every scope (a new log-on sends them again). */
  public static void clearAll() { s_positions.clear(); }
}
