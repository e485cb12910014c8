package jclient;

import pelbetec.selection.SelectionProvider;

/**
 * Keeps the selection that the session's menus and hotkeys act on: that of the table the user
 * worked in last.
 */
public class SelectionTracker
{
  private volatile SelectionProvider m_current = SelectionProvider.NONE;

  public SelectionProvider getCurrent() { return m_current; }

  public void setCurrent(SelectionProvider current)
  {
    m_current = current != null ? current : SelectionProvider.NONE;
  }


  /** The contracts of the current selection. */
  public Record[] getSelectedRecords()
  {
    java.util.List<Record> records = new java.util.ArrayList<Record>();
    for (pelbetec.selection.SelectionItem item : m_current.getItems())
    {
      if (item.getRecord() != null)
        records.add(item.getRecord());
    }
    return records.toArray(new Record[records.size()]);
  }
}
