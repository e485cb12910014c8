package pelbetec.selection;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Supplier;

import javax.swing.JTable;

import jclient.Record;

/**
 * The selection of a window that shows one contract: its items are that contract. The window
 * registers the components (tables, charts, buttons) that make selections in it; clearing the
 * selection clears theirs.
 */
public class SelectionDelegate implements SelectionProvider, SelectionSource
{
  private final Object m_owner;
  private final Supplier<Record> m_record;
  private final Set<Object> m_components = new CopyOnWriteArraySet<Object>();

  public SelectionDelegate(Object owner, Supplier<Record> record)
  {
    m_owner = owner;
    m_record = record;
  }

  public Object getOwner() { return m_owner; }

  public void register(Object component) { m_components.add(component); }

  public void unregister(Object component) { m_components.remove(component); }

  /** Clears the row selection of the registered tables. */
  public void clearSelection()
  {
    for (Object c : m_components)
      if (c instanceof JTable)
        ((JTable)c).clearSelection();
  }

  public SelectionItem[] getItems()
  {
    final Record record = m_record.get();
    if (Record.isEmpty(record))
      return new SelectionItem[0];
    return new SelectionItem[] { new SelectionItem() {
      public Record getRecord() { return record; }
    } };
  }

  public Selection getSelection() { return new Selection(getItems(), null, getItems()); }

  public SelectionSource getSelectionSource() { return this; }

  public SelectionProvider getSelectionProvider() { return this; }

  public SelectionSource getSource() { return this; }

  public void dispose() { m_components.clear(); }
}
