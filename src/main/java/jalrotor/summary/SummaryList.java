package jalrotor.summary;

import java.awt.event.MouseListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jalrotor.def.AccountSpec;

import ji18n.Language;

/**
 * The list of the summary's selector: "Accounts" (all, then each account) and "Models". A header
 * cannot be chosen; the listeners are told when another item is chosen.
 */
public class SummaryList
{
  public static final SummaryItem ALL = new SummaryItem(AccountSpec.ALL.getAccount(), SummaryPanel.SelectionType.ACCOUNT);

  private final DefaultListModel<SummaryItem> m_items = new DefaultListModel<SummaryItem>();
  private final JList<SummaryItem> m_list = new JList<SummaryItem>(m_items);
  private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<ChangeListener>();
  private volatile SummaryItem m_selection = ALL;
  // an item chosen before it was listed: it is chosen when it is
  private SummaryItem m_wanted;

  public SummaryList()
  {
    m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // a release on a header does not end the choice, so a header is never chosen
    for (MouseListener l : m_list.getMouseListeners()) {
      m_list.removeMouseListener(l);
      m_list.addMouseListener(new HeaderFilteringMouseListener(this, l));
    }
    m_list.addListSelectionListener(e -> {
      SummaryItem item = m_list.getSelectedValue();
      if (e.getValueIsAdjusting() || item == null || SummaryItem.getSelectionType(item) == SummaryPanel.SelectionType.HEADER
          || item.equals(m_selection))
        return;
      m_selection = item;
      for (ChangeListener l : m_listeners)
        l.stateChanged(new ChangeEvent(this));
    });
    setItems(java.util.Collections.<String>emptyList(), java.util.Collections.<String>emptyList());
  }

  /** Shows the accounts and models; the item chosen stays chosen while it is there. */
  public void setItems(List<String> accounts, List<String> models)
  {
    SummaryItem chosen = m_selection;
    m_items.clear();
    m_items.addElement(new SummaryItem(Language.get("Accounts"), SummaryPanel.SelectionType.HEADER));
    m_items.addElement(ALL);
    for (String a : accounts)
      m_items.addElement(new SummaryItem(a, SummaryPanel.SelectionType.ACCOUNT));
    m_items.addElement(new SummaryItem(Language.get("Models"), SummaryPanel.SelectionType.HEADER));
    for (String m : models)
      m_items.addElement(new SummaryItem(m, SummaryPanel.SelectionType.MODEL));
    m_selection = m_items.contains(chosen) ? chosen : ALL;
    m_list.setSelectedValue(m_selection, true);
    if (m_wanted != null && m_items.contains(m_wanted))
      select(m_wanted);
  }

  /** The item chosen. */
  public SummaryItem getSelection() { return m_selection; }

  /** Chooses the item (as a click on it); one that is not listed yet is chosen when it is. */
  public void select(SummaryItem item)
  {
    m_wanted = m_items.contains(item) ? null : item;
    m_list.setSelectedValue(item, true);
  }

  public void addChangeListener(ChangeListener listener) { m_listeners.add(listener); }

  static JList<SummaryItem> getList(SummaryList list) { return list.m_list; }
}
