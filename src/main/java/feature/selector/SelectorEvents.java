/*
 * Fans each feature switch out to every registered EventListener; SelectorSettings.setEnabled
 * calls fire through the client context.
 */
package feature.selector;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells its listeners of the features switched on and off.
 */
public class SelectorEvents
{
  /**
   * The copy-on-write set drops duplicate adds and gives fire a snapshot, so a listener may
   * unregister itself during a call.
   */
  private final Set<EventListener> m_listeners = new CopyOnWriteArraySet<EventListener>();

  public void addListener(EventListener listener) { m_listeners.add(listener); }

  public void removeListener(EventListener listener) { m_listeners.remove(listener); }

  public void fire(SelectorKey key, boolean enabled)
  {
    for (EventListener listener : m_listeners)
      listener.onFeatureChanged(key, enabled);
  }
}
