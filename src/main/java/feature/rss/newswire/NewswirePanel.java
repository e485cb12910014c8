package feature.rss.newswire;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import feature.configure.plugins.custom.CustomConfig;
import feature.rss.NewswireUtils;
import feature.rss.tabable.TabableWindow;

import jclient.ConidEx;
import jclient.Record;

import jfix.ConidExchangePair;

import belvalio.NewswirePageContent;

import pelbetec.selection.SelectionProvider;

import trader.action.RunnableAction;
import trader.action.TaskAction;
import trader.common.ComponentUtils;
import trader.common.DataSource;
import trader.common.SecurityInfo;
import trader.tab.PermissionCheckTask;
import trader.tab.TabWindow;

/**
 * A newswire page: a tab that shows a newswire browser panel over its page content. The open pages
 * are kept, so that they can be refreshed together; the tab's name follows the page's title.
 */
public class NewswirePanel extends TabableWindow {
    /** What a page does to its entry in the news configuration. */
    public enum ConfigAction {
        ADD, REMOVE, UPDATE;

        public void doUpdate(CustomConfig config, NewswireBrowserPanel panel) {
            if (this == ADD) {
                config.addPage(panel);
            } else if (this == REMOVE) {
                config.removePage(panel);
            } else {
                config.updatePage(panel);
            }
        }
    }

    private static final Set OPEN = new CopyOnWriteArraySet();

    private final NewswirePageContent content;
    private final NewswireBrowserPanel browser;
    private final View view;
    private TabWindow attached;
    private JToolBar toolBar;
    private boolean closed;
    private volatile String feedStatus;
    private final java.awt.event.WindowAdapter frameListener = new java.awt.event.WindowAdapter() {
        public void windowClosed(java.awt.event.WindowEvent e) {
            if (attached == e.getWindow()) {
                onClose();
            }
        }
    };
    private final feature.rss.RefreshStatusListener statusListener = new feature.rss.RefreshStatusListener() {
        public void onProgress(int refreshState, int newArticles, String description) {
        }

        public void onStatus(String status) {
            feedStatus = status;
            feature.rss.NewswireUtils.scheduleDisplay();
        }
    };

    public NewswirePanel(NewswirePageContent content) {
        super(content);
        this.content = content;
        browser = new NewswireBrowserPanel(this, getBrowser(), NewswireUtils.DEFAULT_HANDLER);
        view = new View(browser);
        browser.addPropertyChangeListener("TITLE_PROPERTY", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                TabWindow frame = getFrame();
                if (frame != null) {
                    frame.updateTab(NewswirePanel.this);
                }
            }
        });
        OPEN.add(this);
        jclient.ClientConfig.getInstance().getNewsModule().getFeedRefresher().getStatusProvider().addListener(statusListener);
    }

    /** The newswire pages open now. */
    public static Collection getOpenPanels() {
        return OPEN;
    }

    public NewswireBrowserPanel getBrowserPanel() {
        return browser;
    }

    /** Shows the page's title, and the tab's tooltip, anew. */
    public void onRefresh() {
        browser.refreshTitle();
        TabWindow frame = getFrame();
        if (frame != null) {
            frame.updateTab(this);
        }
    }

    /** A page that takes the RSS feeds tells the status of their last refresh (with its count of new articles). */
    public String getTooltip() {
        return feedStatus != null && content.getMode() != NewsContractsSupplier.Mode.SINGLE ? feedStatus : super.getTooltip();
    }

    /** Adds the contracts (Records); with more than one the page follows several contracts. */
    public void addHeadlines(Set records) {
        NewswirePageContent changed = content.copy();
        for (Iterator i = records.iterator(); i.hasNext();) {
            ConidExchangePair pair = ((Record) i.next()).getConidExchange();
            if (!changed.getContracts().contains(pair)) {
                changed.getContracts().add(pair);
            }
        }
        if (changed.getContracts().size() > 1) {
            changed.setMode(NewsContractsSupplier.Mode.MULTI);
            changed.setMultiple(true);
        }
        browser.setPageContent(changed);
    }

    public boolean contains(Record record) {
        return content.getContracts().contains(record.getConidExchange()) || browser.getFeed().contains(record);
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

    /** The page is closed: its panel keeps its settings and lets go of its news. */
    public void onClose() {
        if (closed) {
            return;
        }
        closed = true;
        if (attached != null) {
            attached.removeWindowListener(frameListener);
        }
        OPEN.remove(this);
        jclient.ClientConfig.getInstance().getNewsModule().getFeedRefresher().getStatusProvider().removeListener(statusListener);
        browser.release();
        browser.dispose();
    }

    /** A page that leaves its frame is closed. */
    public void onFrameChange(TabWindow frame) {
        super.onFrameChange(frame);
        if (frame == null) {
            onClose();
        }
    }

    public String getTabName() {
        return browser.getHeadline();
    }

    public String getTabKey() {
        return "Newswire";
    }

    public PermissionCheckTask getCurrentPanel() {
        return view;
    }

    public void setFont3(Font font) {
        browser.onFontChanged(font);
    }

    public JMenuBar getMenuBar() {
        return null;
    }

    /** The window's tool bar: the buttons that the browser panel gives the top-level window. */
    public JToolBar getToolBar() {
        if (toolBar == null) {
            toolBar = new JToolBar();
            toolBar.setFloatable(false);
            toolBar.add(ComponentUtils.createToolbar(2, browser.getToolbarItems()));
        }
        return toolBar;
    }

    public JPopupMenu getPopupMenu() {
        return null;
    }

    /** A pinked page is shown pink. */
    public void setPinked(boolean pinked) {
        view.setBackground(pinked ? Color.pink : null);
    }

    /** The page joins the frame that shows it, and is active while it is the frame's selected tab. */
    public void setActiveState(boolean activeState) {
        TabWindow frame = getFrame();
        if (frame != null && frame != attached) {
            if (attached != null) {
                attached.removeWindowListener(frameListener);
            }
            attached = frame;
            browser.attachTo(frame, frame instanceof NewswireWindow ? (NewswireWindow) frame : null);
            frame.addWindowListener(frameListener);
        }
        browser.onVisibilityChanged(activeState);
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

    /** The page can be refreshed (its header's refresh button). */
    public boolean isRefreshable() {
        return true;
    }

    public boolean isMonitored() {
        return false;
    }

    public boolean isLoaded() {
        return true;
    }

    /** The page's view: the newswire browser panel. */
    static class View extends JPanel implements PermissionCheckTask {
        View(NewswireBrowserPanel browser) {
            super(new BorderLayout());
            add(browser, BorderLayout.CENTER);
        }
    }
}
