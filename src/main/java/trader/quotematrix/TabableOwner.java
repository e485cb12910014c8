package trader.quotematrix;
import pelbetec.selection.SelectionProvider;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import jclient.Record;

import trader.action.RunnableAction;
import trader.action.TaskAction;
import trader.common.DataSource;
import trader.common.DataSourceType;
import trader.common.Icons;
import trader.common.SecurityInfo;
import trader.tab.PermissionCheckTask;
import trader.tab.TabPanel;
import trader.tab.Tabable;

/**
 * The quote matrix tab. It keeps its content's name, layout name and meta columns and saves them
 * back; the matrix page itself is not built yet, so its panel stays empty.
 */
public class TabableOwner extends Tabable
{
  private final QuoteMatrixContent m_content;
  private final TabPanel m_panel = new TabPanel(new BorderLayout());
  private ArMetaColumnContent m_metaColumns;

  public TabableOwner(QuoteMatrixContent content)
  {
    super(content);
    m_content = content;
    m_metaColumns = content.getMetaColumns();
  }

  /** The columns the matrix shows. */
  public void applyMetaColumns(ArMetaColumnContent metaColumns)
  {
    m_metaColumns = metaColumns;
  }

  public void saveContent(QuoteMatrixContent content)
  {
    content.setName(getName());
    content.setMetaColumns(m_metaColumns);
  }

  public String getLayoutName()
  {
    return m_content.getLayout();
  }

  public String getName()
  {
    return m_content.getName();
  }

  public SecurityInfo getSecurityInfo() { return Icons.QUOTE_MATRIX; }

  public void onClose() {}

  public JMenuBar getMenuBar() { return null; }

  public JToolBar getToolBar() { return null; }

  public PermissionCheckTask getCurrentPanel() { return m_panel; }

  public String getTabName() { return getName(); }

  public String getTabKey() { return null; }

  public void setPinked(boolean pinked) {}

  public void setFont3(Font font) { m_panel.setFont(font); }

  public void setActiveState(boolean activeState) {}

  public JPopupMenu getPopupMenu() { return null; }

  public boolean hasPermission(Record record) { return false; }

  public boolean hasOpenOrders() { return false; }

  public DataSource getDataSource() { return DataSourceType.QUOTE_MATRIX; }

  public boolean isPrimaryTab() { return true; }

  public boolean isRefreshable() { return false; }

  public boolean isMonitored() { return false; }

  public boolean isLoaded() { return true; }

  public TaskAction createAction(Runnable task) { return new RunnableAction(task); }

  /** Nothing is selected in the matrix until its page is built. */
  public SelectionProvider getSelectionProvider() { return SelectionProvider.NONE; }
}
