package jalrotor.summary;

import java.awt.BorderLayout;

import jclient.ClientContext;

import belvalio.MainContent;

import trader.tab.PlainTab;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * The saved state of the Account Summary page: its title and the account or model chosen in its
 * selector. Restoring it opens the page in the window with that choice.
 */
public class SummaryContent extends MainContent
{
  private String m_title;
  private String m_choice = SummaryList.ALL.toString();
  private boolean m_model;
  private transient SummaryView m_view;

  public SummaryContent() {}

  SummaryContent(String title)
  {
    m_title = title;
  }

  /** The page of this content: the summary with the saved choice. */
  Tabable createTab()
  {
    m_view = new SummaryView();
    m_view.getSelector().select(new SummaryItem(m_choice, m_model ? SummaryPanel.SelectionType.MODEL : SummaryPanel.SelectionType.ACCOUNT));
    TabPanel panel = new TabPanel(new BorderLayout());
    panel.add(m_view, BorderLayout.CENTER);
    return new PlainTab(this, m_title, panel);
  }

  public void open(ClientContext context, TabWindow window)
  {
    window.addPage(createTab());
  }

  public void store(Tabable tab)
  {
    SummaryItem item = m_view.getSelector().getSelection();
    m_choice = item.toString();
    m_model = SummaryItem.getSelectionType(item) == SummaryPanel.SelectionType.MODEL;
  }
}
