package feature.rss.newswire;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import feature.rss.NewswireUtils;
import feature.rss.tabable.TabableWindow;

import jclient.ConidEx;
import jclient.Record;

import jfix.ConidExchangePair;

import belvalio.NewswirePageContent;

import pelbetec.selection.SelectionProvider;

import trader.action.RunnableAction;
import trader.action.TaskAction;
import trader.common.DataSource;
import trader.common.SecurityInfo;
import trader.common.tag.HeaderTags;
import trader.tab.PermissionCheckTask;

/**
 * The newswire page of a session without trading: a tab over a newswire page content that shows
 * what the page displays. The open pages are kept, so that they can be refreshed together.
 */
public class NewswirePanel extends TabableWindow {
    private static final Set OPEN = new CopyOnWriteArraySet();

    private final NewswirePageContent content;
    private final View view = new View();

    public NewswirePanel(NewswirePageContent content) {
        super(content);
        this.content = content;
        OPEN.add(this);
        onRefresh();
    }

    /** The newswire pages open now. */
    public static Collection getOpenPanels() {
        return OPEN;
    }

    /** Shows what the page displays now. */
    public void onRefresh() {
        view.label.setText(NewswireUtils.buildTitle(content, System.currentTimeMillis()));
    }

    /** Adds the contracts; with more than one the page follows several contracts. */
    public void addHeadlines(Set records) {
        for (Iterator i = records.iterator(); i.hasNext();) {
            ConidExchangePair pair = ((Record) i.next()).getConidExchange();
            if (!content.getContracts().contains(pair)) {
                content.getContracts().add(pair);
            }
        }
        if (content.getContracts().size() > 1) {
            content.setMode(NewsContractsSupplier.Mode.MULTI);
            content.setMultiple(true);
        }
        onRefresh();
    }

    public boolean contains(Record record) {
        return content.getContracts().contains(record.getConidExchange());
    }

    public ConidEx[] getConidExs() {
        ConidEx[] ids = new ConidEx[content.getContracts().size()];
        int n = 0;
        for (Iterator i = content.getContracts().iterator(); i.hasNext();) {
            ConidExchangePair pair = (ConidExchangePair) i.next();
            ids[n++] = new ConidEx(pair.getConid(), pair.getExchange());
        }
        return ids;
    }

    public void onClose() {
        OPEN.remove(this);
    }

    public String getTabName() {
        return HeaderTags.NEWSWIRE.getText();
    }

    public String getTabKey() {
        return "Newswire";
    }

    public PermissionCheckTask getCurrentPanel() {
        return view;
    }

    public void setFont3(Font font) {
        view.label.setFont(font);
    }

    public JMenuBar getMenuBar() {
        return null;
    }

    public JToolBar getToolBar() {
        return null;
    }

    public JPopupMenu getPopupMenu() {
        return null;
    }

    /** A pinked page is shown pink. */
    public void setPinked(boolean pinked) {
        view.setBackground(pinked ? Color.pink : null);
    }

    /** The page has nothing to start or stop when it becomes active or inactive. */
    public void setActiveState(boolean activeState) {
    }

    public SecurityInfo getSecurityInfo() {
        return null;
    }

    public DataSource getDataSource() {
        return null;
    }

    public SelectionProvider getSelectionProvider() {
        return SelectionProvider.NONE;
    }

    public TaskAction createAction(Runnable task) {
        return new RunnableAction(task);
    }

    public boolean hasPermission(Record record) {
        return true;
    }

    public boolean hasOpenOrders() {
        return false;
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

    /** The page's view: the summary of what it displays. */
    static class View extends JPanel implements PermissionCheckTask {
        final JLabel label = new JLabel();

        View() {
            super(new BorderLayout());
            label.setVerticalAlignment(SwingConstants.TOP);
            label.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
            add(label, BorderLayout.CENTER);
        }
    }
}
