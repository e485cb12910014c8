package pelbetec.selection;

import java.awt.Window;

import jclient.Record;

/**
 * One selected contract, with the provider and window it was selected in.
 */
public class SelectionEntry implements SelectionItem
{
  private final Record m_record;
  private final SelectionProvider m_provider;
  private final Window m_window;

  public SelectionEntry(Record record, SelectionProvider provider, Window window)
  {
    m_record = record;
    m_provider = provider;
    m_window = window;
  }

  public Record getRecord() { return m_record; }
}
