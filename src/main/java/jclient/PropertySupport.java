package jclient;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the session's properties (the news font, say): each hears every change.
 */
public class PropertySupport
{
  private final List<PropertyChangeListener> m_listeners = new CopyOnWriteArrayList<PropertyChangeListener>();

  public void addListener(PropertyChangeListener listener) { m_listeners.add(listener); }

  public void removeListener(PropertyChangeListener listener) { m_listeners.remove(listener); }

  /** Tells the listeners that the property changed. */
  public void firePropertyChange(Object source, String name, Object oldValue, Object newValue)
  {
    PropertyChangeEvent event = new PropertyChangeEvent(source, name, oldValue, newValue);
    for (PropertyChangeListener listener : m_listeners)
      listener.propertyChange(event);
  }


  /** Adds the listener (addListener). */
  public void a(PropertyChangeListener listener) { addListener(listener); }
}
