package pelbetec.selection;

import jclient.CustomTable;

/**
 * The selection of a table in a context: the contracts of its selected rows. The hub is where the
 * session collects the selections of its windows.
 */
public class SelectionTarget implements SelectionProvider, SelectionModel, SelectionSource
{
  private final Context m_context;
  private final CustomTable m_table;

  public SelectionTarget(SelectionRegistry hub, Context context, CustomTable table)
  {
    m_context = context;
    m_table = table;
  }

  public CustomTable getTable() { return m_table; }

  public SelectionItem[] getItems()
  {
    return m_table.getItems();
  }

  public Selection getSelection()
  {
    return new Selection(new SelectionItem[0], m_context, getItems());
  }

  @Override
  public Context getContext()
  {
    return m_context;
  }

  /** The target is its own source (as a menu's selection model and as a selection source). */
  @Override
  public SelectionTarget getSource()
  {
    return this;
  }

  public SelectionProvider getSelectionProvider()
  {
    return this;
  }

  /** The table's selected items now; the table's window has no hotkey handler of this kind. */
  public RatiosListener getCurrent()
  {
    SelectionItem[] items = getItems();
    return new SelectionContext(new Selection(items, m_context, items), null);
  }
}
