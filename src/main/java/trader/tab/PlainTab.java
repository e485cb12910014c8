package trader.tab;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import jclient.Record;

import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;

import trader.action.RunnableAction;
import trader.action.TaskAction;
import trader.common.DataSource;
import trader.common.SecurityInfo;

/**
 *  A tab that shows one panel and has no menus, tool bar, data source or orders of its own.
 */
public class PlainTab extends Tabable {

    private final TabPanel panel;
    private final String name;
    private final ContentItem contentItem;

    public PlainTab(AbstractContent content, String name, TabPanel panel) {
        super(content);
        this.name = name;
        this.panel = panel;
        this.contentItem = new ContentItem(this);
    }

    /** The item that shows this page in its frame. */
    public ContentItem getContentItem() {
        return contentItem;
    }

    public SecurityInfo getSecurityInfo() {
        return null;
    }

    public void onClose() {
    }

    public JMenuBar getMenuBar() {
        return null;
    }

    public JToolBar getToolBar() {
        return null;
    }

    public TabPanel getCurrentPanel() {
        return panel;
    }

    public String getTabName() {
        return name;
    }

    public String getTabKey() {
        return name;
    }

    /** A pinked page is shown pink. */
    public void setPinked(boolean pinked) {
        panel.setBackground(pinked ? Color.pink : null);
    }

    public void setFont3(Font font) {
        panel.setFont(font);
    }

    /** A plain page has nothing to start or stop when it becomes active or inactive. */
    public void setActiveState(boolean activeState) {
    }

    public JPopupMenu getPopupMenu() {
        return null;
    }

    public boolean hasPermission(Record record) {
        return true;
    }

    public boolean hasOpenOrders() {
        return false;
    }

    public DataSource getDataSource() {
        return null;
    }

    public boolean isPrimaryTab() {
        return false;
    }

    public boolean isRefreshable() {
        return false;
    }

    public boolean isMonitored() {
        return false;
    }

    public boolean isLoaded() {
        return true;
    }

    public TaskAction createAction(Runnable task) {
        return new RunnableAction(task);
    }

    public SelectionProvider getSelectionProvider() {
        return SelectionProvider.NONE;
    }
}
