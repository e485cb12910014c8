package jclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jcolumn.Layout;

import jtoolbar.ToolbarButton;

import trader.tab.TableTabable;

/**
 * A tab panel that shows its tab's table page with a tool bar above: the page's table (the ticker
 * panel) in a scroll pane, and the tool bar's buttons (orders, rapid config, and a subclass's own).
 */
@SuppressWarnings("serial")
public class TableTab extends JPanel
{
  /** The panel that holds the page's table. */
  public static class TickerPanel extends JPanel
  {
    private final CustomTable m_table;

    TickerPanel(CustomTable table)
    {
      super(new BorderLayout());
      m_table = table;
      add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public CustomTable getTable() { return m_table; }
  }

  /** The tool bar of the tab: it shows the tab's buttons (update takes them again). */
  public class Toolbar extends JPanel
  {
    Toolbar()
    {
      super(new FlowLayout(FlowLayout.RIGHT, 2, 0));
    }

    public void update()
    {
      removeAll();
      for (Object button : getToolbarButtons())
        add((Component) button);
      revalidate();
      repaint();
    }
  }

  private final TableTabable m_tab;
  private final TickerPanel m_tickerPanel;
  private final Toolbar m_toolbar = new Toolbar();
  protected ToolbarButton ordersButton;
  private ToolbarButton m_rapidConfigButton;

  public TableTab(TableTabable tab)
  {
    super(new BorderLayout());
    m_tab = tab;
    TablePage page = tab.getPage();
    CustomTable table = page.getTable();
    if (table == null && page instanceof PageTableModel)
      table = createTable((PageTableModel) page);
    m_tickerPanel = new TickerPanel(table);
    ordersButton = createOrdersButton();
    add(m_toolbar, BorderLayout.NORTH);
  }

  public TableTabable getTab() { return m_tab; }

  public TablePage getPage() { return m_tab.getPage(); }

  public static ClientConfig getClientConfig() { return ClientConfig.getInstance(); }

  public TickerPanel getTickerPanel() { return m_tickerPanel; }

  public Toolbar getToolbar() { return m_toolbar; }

  /** The content of the tab: the ticker panel. */
  protected Component createContent() { return m_tickerPanel; }

  /** Puts the content in the tab. */
  protected void buildUI() { add(createContent(), BorderLayout.CENTER); }

  /** The button that shows or hides the tab's orders; none by default. */
  protected ToolbarButton createOrdersButton() { return null; }

  /** The button that opens the settings of the tab's page. */
  protected ToolbarButton createRapidConfigButton()
  {
    return new ToolbarButton(getTab().getTableModel().getActions().getRapidConfigAction(), trader.common.Icons.RAPID_CONFIG,
        ji18n.Language.get("Rapid_Config"));
  }

  /** The tool bar's buttons: orders (when the tab has it) and rapid config; a new list each call. */
  public List getToolbarButtons()
  {
    List list = new ArrayList();
    if (ordersButton != null)
      list.add(ordersButton);
    if (m_rapidConfigButton == null)
      m_rapidConfigButton = createRapidConfigButton();
    list.add(m_rapidConfigButton);
    return list;
  }

  /** Whether the tab's orders are hidden; the orders button shows it. */
  public void setOrdersHidden(boolean hidden)
  {
    if (ordersButton != null)
      ordersButton.setChecked(!hidden);
  }

  /** Shows the page's rows again. */
  public void refreshView()
  {
    if (getPage() instanceof PageTableModel)
      ((PageTableModel) getPage()).fireTableDataChanged();
    m_tickerPanel.getTable().repaint();
  }

  /** Shows the page in the layout. */
  public void applyLayout(Layout layout)
  {
    if (layout != null && getPage() instanceof PageTableModel)
      ((PageTableModel) getPage()).setColumnLayout(layout);
  }

  public void dispose()
  {
    m_tickerPanel.getTable().destroy();
    removeAll();
  }

  /** The table of the page, made when the page has none yet (a subclass may give its own kind). */
  protected CustomTable createTable(PageTableModel page) { return new CustomTable(page); }
}
