package jclient;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeListener;

import app.portfolio.Portfolio;
import app.portfolio.Position2;

import portfolio.PortfolioChangeEvent$EventType;
import portfolio.PortfolioUpdateEvent;

/**
 * The positions of the session's account as portfolio changes: a position is added when a contract
 * gets a size, removed when it has none again; the listeners get PortfolioUpdateEvents.
 */
public class SessionPortfolio
{
  private final Portfolio m_portfolio = new Portfolio("Session");
  private final Set<Integer> m_held = new HashSet<Integer>();
  private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<ChangeListener>();

  public void addPortfolioListener(ChangeListener listener) { m_listeners.add(listener); }

  /** The account's position changed. */
  public void onPosition(Position2 position)
  {
    PortfolioChangeEvent$EventType type;
    synchronized (this) {
      boolean held = position.getPositionAmount() != 0;
      if (held == m_held.contains(position.getConid()))
        return;
      if (held)
        m_held.add(position.getConid());
      else
        m_held.remove(position.getConid());
      type = held ? PortfolioChangeEvent$EventType.s_ADD : PortfolioChangeEvent$EventType.s_REMOVE;
    }
    PortfolioUpdateEvent event = new PortfolioUpdateEvent(m_portfolio, type, position);
    for (ChangeListener l : m_listeners)
      l.stateChanged(event);
  }
}
