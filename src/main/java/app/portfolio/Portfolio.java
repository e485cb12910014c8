package app.portfolio;
import portfolio.PortfolioEvent;
import portfolio.PortfolioChangeEvent$EventType;
import javax.swing.event.ChangeListener;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.List;
import java.util.Iterator;
import java.util.ArrayList;

import java.util.LinkedHashSet;
import java.util.Set;

import jalrotor.Account;
import jalrotor.def.AccountSpec;

import jclient.ClientConfig;

/**
 * The holdings of an account as the server reports them: the contracts it holds positions in, and
 * the names of its other holdings (its cash, by currency).
 */
public class Portfolio
{
  private final Account m_account;

  public Portfolio(AccountSpec spec)
  {
    m_account = new Account(spec);
  }

  public Account getAccount() { return m_account; }

  /** The contract ids of the account's positions. */
  public Set<Integer> getConIds() { return ClientConfig.getInstance().getAccountManager().getConids(m_account.getCode()); }

  /** The names of the account's other holdings: the currency of its cash. */
  public Set<String> getNames()
  {
    Set<String> names = new LinkedHashSet<String>();
    String currency = ClientConfig.getInstance().getAccountManager().getValueCurrency(m_account.getCode(), "TotalCashValue");
    if (currency != null)
      names.add(currency);
    return names;
  }

  public String toString() { return "Portfolio " + m_account; }

  // ---- the positions the portfolio holds, and the listeners told of their changes

  private final List<Position2> m_positions = new CopyOnWriteArrayList<Position2>();
  // the amount of each position as the listeners were last told it
  private final Map<Position2, Double> m_amounts = new ConcurrentHashMap<Position2, Double>();
  private final List<ChangeListener> m_changeListeners = new CopyOnWriteArrayList<ChangeListener>();
  private String m_name;

  /** A portfolio that is no account's, e.g. one loaded from a file. */
  public Portfolio(String name)
  {
    m_account = null;
    m_name = name;
  }

  /** The file's name, or the account's code. */
  public String getName() { return m_name != null ? m_name : m_account.getCode(); }

  /** Whether the positions are an account's real ones (not loaded or made up). */
  public boolean isReal() { return m_account != null; }

  public Iterator<Position2> getPositionIterator() { return m_positions.iterator(); }

  public Iterator<Position2> iteratePositions() { return getPositionIterator(); }

  public List<Position2> getPositions() { return new ArrayList<Position2>(m_positions); }

  /** The first position in the contract; null when there is none. */
  public Position2 getPosition(int conid)
  {
    for (Position2 p : m_positions)
      if (p.getConid() == conid)
        return p;
    return null;
  }

  public boolean containsConid(int conid) { return getPosition(conid) != null; }

  public void addPosition(Position2 position)
  {
    m_positions.add(position);
    m_amounts.put(position, position.getPositionAmount());
    fire(PortfolioChangeEvent$EventType.s_ADD, position, position.getPositionAmount());
  }

  public void removePosition(Position2 position)
  {
    if (m_positions.remove(position))
      fire(PortfolioChangeEvent$EventType.s_REMOVE, position, m_amounts.remove(position));
  }

  /** Tells the listeners that the position changed; the event carries the amount they knew before. */
  public void updatePosition(Position2 position)
  {
    Double before = m_amounts.put(position, position.getPositionAmount());
    fire(PortfolioChangeEvent$EventType.s_MODIFY, position, before != null ? before : Double.MAX_VALUE);
  }

  /** Tells the listeners to take the portfolio anew (an analysis of real positions reads them again). */
  public void reset() { fire(PortfolioChangeEvent$EventType.s_RESET, null, 0); }

  public void addChangeListener(ChangeListener listener) { m_changeListeners.add(listener); }

  public void removeChangeListener(ChangeListener listener) { m_changeListeners.remove(listener); }

  private void fire(PortfolioChangeEvent$EventType type, Position2 position, double amount)
  {
    PortfolioEvent event = new PortfolioEvent(this, type, position, amount);
    for (ChangeListener listener : m_changeListeners)
      listener.stateChanged(event);
  }
}
