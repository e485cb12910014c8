package feature.selector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.StringUtils;

/**
 * Listeners of features, told in the order they were added; a listener that fails is logged and the
 * others are still told.
 */
class FeatureListenerList
{
  private final List<PropertyHandler> m_listeners = new CopyOnWriteArrayList<PropertyHandler>();

  void a(PropertyHandler listener)
  {
    if (!m_listeners.contains(listener))
      m_listeners.add(listener);
  }

  void b(PropertyHandler listener) { m_listeners.remove(listener); }

  void c() { m_listeners.clear(); }

  void a(TextPainter event)
  {
    for (PropertyHandler listener : m_listeners)
    {
      try
      {
        listener.handleEvent(event);
      }
      catch (RuntimeException e)
      {
        StringUtils.logError("feature listener failed on " + event, e);
      }
    }
  }
}
