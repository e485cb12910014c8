package trader.quotematrix;
import java.awt.BorderLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import feature.selector.DisposableGroup;

import jclient.ClientConfig;
import jclient.Page;
import jclient.Record;

import jcolumn.Layout;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;

import trader.action.RunnableAction;
import trader.action.TaskAction;
import trader.common.DataSource;
import trader.common.DataSourceType;
import trader.common.Icons;
import trader.common.SecurityInfo;
import trader.configuration.data.TraderConfig;
import trader.tab.PermissionCheckTask;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * The quote matrix tab: a panel of quote columns in the content's layout, filled with the content's
 * saved columns. It keeps the active column and saves the columns back to its content. The last
 * matrix tab made or activated is the current one, whose hotkeys the matrix menus use.
 */
public class TabableOwner extends Tabable implements QuoteMatrixTabable, MatrixOwner
{
  private static volatile TabableOwner s_current;

  private final QuoteMatrixContent m_content;
  private final TabPanel m_panel = new TabPanel(new BorderLayout());
  private final TableGroup m_tables = new TableGroup();
  private final QuoteMatrixPanel m_matrix;
  private DisposableGroup m_menuGroup;
  private JMenuBar m_menuBar;
  private QuoteMatrixColumn m_activeColumn;
  private final QuoteMatrixHotkeyContext m_hotkeyContext = new QuoteMatrixHotkeyContext(this);

  public TabableOwner(QuoteMatrixContent content)
  {
    super(content);
    m_content = content;
    s_current = this;
    m_matrix = new QuoteMatrixPanel(this, Math.max(1, content.getMetaColumnsNum()), content.getLayout() != null ? content.getLayout() : "Quote Matrix");
    m_panel.add(m_matrix, BorderLayout.CENTER);
  }

  /** The current matrix tab: the last one made or activated. */
  public static TabableOwner getInstance()
  {
    return s_current;
  }

  static QuoteMatrixPanel panelOf(TabableOwner owner)
  {
    return owner.m_matrix;
  }

  /** Fills the columns with the saved rows; the first column takes the focus once shown. */
  public void applyMetaColumns(ArMetaColumnContent metaColumns)
  {
    if (metaColumns != null)
      m_matrix.loadContent(metaColumns);
    SwingUtilities.invokeLater(new OwnerReadyTask(this));
  }

  public void saveContent(QuoteMatrixContent content)
  {
    content.setName(getName());
    m_matrix.saveContent(content);
  }

  public String getLayoutName()
  {
    return m_matrix.getLayoutName();
  }

  public Layout getLayout()
  {
    return m_matrix.getColumn(0).getLayout();
  }

  public String getName()
  {
    return m_content.getName();
  }

  public HotkeyMgr getHotkeyMgr()
  {
    return getConfiguration().getHotkeyMgr();
  }

  @Override
  public TraderConfig getConfiguration()
  {
    return ClientConfig.getInstance().getSettings().getTraderSettings().getConfigs().getQuoteMatrixConfig();
  }

  /** The tables of the matrix, with the active one. */
  TableGroup getTableGroup() { return m_tables; }

  Page getActivePage() { return m_activeColumn; }

  void setActivePage(QuoteMatrixColumn column)
  {
    setActiveColumn(column);
  }

  /** Makes the column the active one: its table is the group's active table and the session's active page. */
  void setActiveColumn(QuoteMatrixColumn column)
  {
    m_activeColumn = column;
    m_tables.setActiveTable(column == null ? null : (QuoteMatrixTable) column.getTable());
    if (column != null)
    {
      ClientConfig.getInstance().pageManager().setActivePage(column);
      ClientConfig.getInstance().hotkeys().setHotkeyContext(m_hotkeyContext);
    }
  }

  /** While rows are pasted one by one, the panel waits with its layout. */
  void setBatchInsertMode(boolean enabled)
  {
    m_matrix.setUpdating(enabled);
  }

  @Override
  public void activate()
  {
    s_current = this;
    super.activate();
  }

  /** The selected tab of the matrix's window. */
  Tabable getSelectedTab()
  {
    TabWindow frame = getFrame();
    return frame == null || frame.getSelectedTab() == null ? this : frame.getSelectedTab();
  }

  /** The tabs of the matrix's window. */
  List getTabs()
  {
    List tabs = new ArrayList();
    TabWindow frame = getFrame();
    if (frame == null)
      tabs.add(this);
    else
      for (int i = 0; i < frame.getTabCount(); i++)
        tabs.add(frame.getTab(i));
    return tabs;
  }

  public SecurityInfo getSecurityInfo() { return Icons.QUOTE_MATRIX; }

  /** The tab goes: its matrix leaves the tab, and its columns end their quotes and leave the session. */
  public void onClose()
  {
    m_panel.remove(m_matrix);
    m_matrix.refresh();
    if (m_menuGroup != null)
      m_menuGroup.destroy();
    if (s_current == this)
      s_current = null;
    if (ClientConfig.getInstance().hotkeys().hotkeyContext() == m_hotkeyContext)
      ClientConfig.getInstance().hotkeys().setHotkeyContext(null);
  }

  /** The matrix menus, built once the tab sits in its window. */
  public JMenuBar getMenuBar()
  {
    if (m_menuBar == null && getFrame() != null)
    {
      s_current = this;
      m_menuGroup = new DisposableGroup();
      m_menuBar = new QuoteMatrixMenus(getFrame(), m_menuGroup);
    }
    return m_menuBar;
  }

  public JToolBar getToolBar() { return null; }

  public PermissionCheckTask getCurrentPanel() { return m_panel; }

  public String getTabName() { return getName(); }

  public String getTabKey() { return null; }

  public void setPinked(boolean pinked) { m_matrix.setPinkMode(pinked); }

  public void setFont3(Font font) { m_matrix.setTableFont(font); }

  public void setActiveState(boolean activeState) { m_matrix.setSelectionEnabled(activeState); }

  public JPopupMenu getPopupMenu() { return null; }

  public boolean hasPermission(Record record) { return true; }

  public boolean hasOpenOrders() { return false; }

  public DataSource getDataSource() { return DataSourceType.QUOTE_MATRIX; }

  public boolean isPrimaryTab() { return true; }

  public boolean isRefreshable() { return false; }

  public boolean isMonitored() { return false; }

  public boolean isLoaded() { return true; }

  public TaskAction createAction(Runnable task) { return new RunnableAction(task); }

  /** The selection of the active column's table. */
  public SelectionProvider getSelectionProvider()
  {
    return m_matrix == null ? SelectionProvider.NONE : m_matrix.getSelectionProvider();
  }
}
