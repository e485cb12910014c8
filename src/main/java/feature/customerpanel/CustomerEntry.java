package feature.customerpanel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ItemChange;

import jxmlable.DontObfuscate;

/**
 * Base of the customer panel's entries: they are kept in the settings and tell their listeners when
 * they change (their contract found, their value computed).
 */
public abstract class CustomerEntry implements QuoteUpdateListener, DontObfuscate
{
  private transient List<ItemChangeListener> m_listeners;

  void addChangeListener(ItemChangeListener listener)
  {
    if (m_listeners == null)
      m_listeners = new CopyOnWriteArrayList<ItemChangeListener>();
    m_listeners.add(listener);
  }

  void removeChangeListener(ItemChangeListener listener)
  {
    if (m_listeners != null)
      m_listeners.remove(listener);
  }

  void fireChanged()
  {
    if (m_listeners != null)
      for (ItemChangeListener l : m_listeners)
        l.a(new ItemChange(this));
  }

  /** Adds a view of the entry to the panel. */
  public void a(TransferModel transferModel, CustomerPanel panel, boolean update)
  {
    CustomerPanelView view = new CustomerPanelView(this);
    panel.addView(view);
    fill(view);
  }

  /** Gives the view its contract, text or click. */
  protected abstract void fill(CustomerPanelView view);
}
