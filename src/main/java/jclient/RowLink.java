package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import trader.common.data.table.TableRow;

/**
 * Links the row selected in one window to the linked windows: its listeners are told of each
 * selected row.
 */
public class RowLink
{
  /** Told of the row selected in a linked window. */
  public interface Listener
  {
    void onRowSelected(TableRow row);
  }

  private final List<Listener> m_listeners = new CopyOnWriteArrayList<Listener>();

  public void addListener(Listener listener) { m_listeners.add(listener); }

  public void removeListener(Listener listener) { m_listeners.remove(listener); }

  public void select(TableRow row) {
    for (Listener listener : m_listeners)
      listener.onRowSelected(row);
  }
}
