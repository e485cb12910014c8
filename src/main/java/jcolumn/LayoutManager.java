package jcolumn;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jtable.layout.ColumnLayout;

/**
 * Applies changed layouts: the tables that show a layout listen and redraw when it is applied.
 */
public class LayoutManager
{
  /** A table that shows a layout. */
  public interface Listener
  {
    void layoutApplied(Layout layout, LayoutRefresher source);
  }

  private final Set<Listener> m_listeners = new CopyOnWriteArraySet<Listener>();

  public void addListener(Listener listener) { m_listeners.add(listener); }

  public void removeListener(Listener listener) { m_listeners.remove(listener); }

  public void apply(Layout layout, LayoutRefresher source) {
    for (Listener l : m_listeners) {
      l.layoutApplied(layout, source);
    }
  }

  public void apply(ColumnLayout layout, LayoutRefresher source) { apply(layout.getLayout(), source); }
}
