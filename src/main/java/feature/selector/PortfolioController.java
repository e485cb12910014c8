package feature.selector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jfix.PermissionState;

/**
 * The feature store: the permission state the server gave each feature in the session, which each
 * push is compared with, and the expiry of the features switched on by use.
 */
public class PortfolioController
{
  private final FeatureManager m_manager;
  private final Map<String, PermissionState> m_states = new HashMap<String, PermissionState>();

  public PortfolioController(FeatureManager manager)
  {
    m_manager = manager;
  }

  /**
   * A session starts: the pushed states are forgotten, and a feature switched on by use that was
   * not used within the feature expiration is switched off again. The session's start is kept.
   */
  public synchronized void a()
  {
    m_states.clear();
    long now = System.currentTimeMillis();
    ArFeatureUsage usage = m_manager.getClient().f().w();
    for (Iterator it = usage.iterator(); it.hasNext();)
    {
      FeatureUsage u = (FeatureUsage)it.next();
      if (now - u.getTime() <= m_manager.getFeatureExpiration())
        continue;
      it.remove();
      Feature feature = m_manager.getFeatureRegistry().a(u.a());
      if (feature != null && !feature.getDefault())
        m_manager.setFeature(feature, false, true);
    }
    m_manager.getClient().f().y().setLastSession(now);
  }

  /** The server pushed permission states by key: each change of state is applied. */
  public void c(Map<String, PermissionState> states)
  {
    for (Map.Entry<String, PermissionState> e : states.entrySet())
    {
      PermissionState old;
      synchronized (this)
      {
        old = m_states.put(e.getKey(), e.getValue());
      }
      Feature feature = m_manager.getFeatureRegistry().a(e.getKey());
      m_manager.applyChange(feature != null ? feature.f() : new SelectorRoute(e.getKey()), old != null ? old : PermissionState.ALLOWED, e.getValue());
    }
  }

  /** The state the server gave the key in the session; null when it gave none. */
  public synchronized PermissionState get(String key) { return m_states.get(key); }


}
