package pelbetec.selection;

/**
 * A selection: its group items, the context it comes from, and its items.
 */
public class Selection
{
  private final SelectionItem[] m_groups;
  private final Context m_context;
  private final SelectionItem[] m_items;

  public Selection(SelectionItem[] groups, Context context, SelectionItem[] items)
  {
    m_groups = groups;
    m_context = context;
    m_items = items;
  }

  public SelectionItem[] getGroups() { return m_groups; }

  public Context getContext() { return m_context; }

  public SelectionItem[] getItems() { return m_items; }

  /** Whether the first selected item names a contract. */
  public boolean hasRecord() { return m_items != null && m_items.length > 0 && m_items[0].getRecord() != null; }

  /** The contract of the first selected item. */
  public jclient.Record getRecord() { return m_items[0].getRecord(); }
}
