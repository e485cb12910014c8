package feature.group;

import java.awt.Window;

import jclient.Record;

import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionProvider;

import belvalio.WindowGroup;

/**
 * A selected contract with the window and link group it was selected in.
 */
public class GroupSelectionItem implements SelectionItem
{
  private final Record m_record;
  private final WindowGroup m_group;
  private final Window m_window;
  private final SelectionProvider m_provider;

  /**
   * @param extra further data of the selection; null for a contract alone
   */
  public GroupSelectionItem(Record record, Object extra, WindowGroup group, Window window, SelectionProvider provider)
  {
    m_record = record;
    m_group = group;
    m_window = window;
    m_provider = provider;
  }

  public Record getRecord() { return m_record; }

  public WindowGroup getGroup() { return m_group; }

  public Window getWindow() { return m_window; }

  public SelectionProvider getProvider() { return m_provider; }
}
