package jclient;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.Timer;

/**
 * Conflates row refreshes: a registered token asks for a refresh, and its row is refreshed once
 * at the next tick of the conflation timer, however often it asked.
 */
public class Conflation
{
  private static final int INTERVAL_MS = 250;

  private final Set<ConflationToken> m_pending = new LinkedHashSet<ConflationToken>();
  private final Timer m_timer = new Timer(INTERVAL_MS, e -> flush());

  /** The token is its own handle: request() and release(). */
  public ConflationToken register(ConflationToken token) {
    token.attach(this);
    return token;
  }

  synchronized void request(ConflationToken token) {
    m_pending.add(token);
    if (!m_timer.isRunning()) {
      m_timer.start();
    }
  }

  synchronized void release(ConflationToken token) { m_pending.remove(token); }

  private void flush() {
    ConflationToken[] due;
    synchronized (this) {
      due = m_pending.toArray(new ConflationToken[0]);
      m_pending.clear();
      m_timer.stop();
    }
    for (ConflationToken token : due) {
      token.run();
    }
  }
}
