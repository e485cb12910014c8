package jclient;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * The look of a view selector combo: it knows the view (item index) selected and tells the
 * selector when it changes.
 */
public class PortfolioAccountSelectorPanel$ViewSelectorUI extends BasicComboBoxUI implements ItemListener
{
  private final PortfolioViewSelector m_selector;
  private int m_view;

  public PortfolioAccountSelectorPanel$ViewSelectorUI(PortfolioViewSelector selector)
  {
    m_selector = selector;
  }

  public int getSelectedView() { return m_view; }

  public void itemStateChanged(ItemEvent e)
  {
    if (e.getStateChange() != ItemEvent.SELECTED)
      return;
    JComboBox combo = (JComboBox) e.getSource();
    m_view = combo.getSelectedIndex();
    if (m_selector != null && combo instanceof ViewSelectorComboBox)
      m_selector.onViewSelected((ViewSelectorComboBox) combo, m_view);
  }
}
