package pelbetec.selection;

/**
 * A selection as a whole: its entries, the source they come from and its context.
 */
public class SelectionGroup
{
  private final SelectionItem[] m_entries;
  private final SelectionSource m_source;
  private final Context m_context;

  public SelectionGroup(SelectionItem[] entries, SelectionSource source, Context context)
  {
    m_entries = entries;
    m_source = source;
    m_context = context;
  }

  public SelectionItem[] getEntries() { return m_entries; }

  public SelectionSource getSource() { return m_source; }

  public Context getContext() { return m_context; }
}
