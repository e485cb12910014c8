package trader.tab;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.KeyHandler;
import jclient.Record;
import jclient.TabContainer;
import jclient.TabFrame;

import jtable.basic.TableContext;

import veldaren.plaf.BladeRootPane;
import veldaren.plaf.BladeTitleBar;

import belvalio.AbstractContent;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import trader.action.ActionProvider;
import trader.action.CloseAction;
import trader.common.FrameType;
import trader.common.PlacementUtils;
import trader.common.Slot;
import trader.common.factory.WindowContent;
import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

import twslaunch.veldaren.WindowBounds;

/**
 * A frame in a slot that shows its tab pages in a tabbed pane. The selected page brings its menu
 * and tool bar. The frame's bounds, state and contents are kept in its window configuration in the
 * workspace's window settings.
 */
public class TabWindow extends feature.group.GroupWindow implements TabContainer, TabFrame, WindowContent, trader.common.hotkey.HotkeyHandler, veldaren.plaf.BladeConstants {

    private final transient ClientConfig client;
    private final transient Slot slot;
    private final transient List<Tabable> tabs = new ArrayList<>();
    private final transient TabList tabList = new TabList() {
        public int getTabCount() { return tabs.size(); }
        public Tabable getTab(int index) { return tabs.get(index); }
        public int size() { return tabs.size(); }
        public Tab get(int index) { return tabs.get(index); }
    };
    private final JTabbedPane tabPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
    private final JPanel north = new JPanel(new BorderLayout());
    private final JPanel bar = new JPanel(new BorderLayout());
    private final transient FramePlacement framePlacement = new FramePlacement(this);
    private JButton closeButton;
    private transient WindowConfiguration configuration;
    private transient Tabable selected;
    private boolean autoShow = true;
    private boolean disposed;
    private String subtitle = "";
    private String titleSuffix = "";
    private transient Tag titleTag;
    private transient ActionProvider actionProvider;
    private transient KeyHandler keyHandler;
    private transient KeyEventDispatcher keyDispatcher;

    public TabWindow(ClientConfig client, Slot slot) {
        super(slot, "TabWindow." + slot.getSlot(), null, null, FrameType.DEFAULT);
        this.client = client;
        this.slot = slot;
        slot.attach(this);
        north.add(bar, BorderLayout.CENTER);
        getContentPane().add(north, BorderLayout.NORTH);
        getContentPane().add(tabPane, BorderLayout.CENTER);
        tabPane.addChangeListener(e -> onSelectionChanged());
        tabPane.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) { showPagePopup(e); }
            public void mouseReleased(MouseEvent e) { showPagePopup(e); }
        });
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { closeWindow(); }
        });
        addWindowFocusListener(new FrameFocusListener(this));
        client.getSettings().getUiSettings().addChangeListener(uiListener);
    }

    /** The name under which the frame's configuration is saved and restored. */
    public String getWindowName() {
        return "Tabbed Window";
    }

    public Slot getSlot() {
        return slot;
    }

    public ClientConfig getContext() {
        return client;
    }

    // ---------------------------------------------------------------------
    // tabs

    public int getTabCount() {
        return tabs.size();
    }

    public Tabable getTab(int index) {
        return tabs.get(index);
    }

    public TabList getTabs() {
        return tabList;
    }

    public int getPageCount() {
        return tabs.size();
    }

    public Tabable getPage(int index) {
        return tabs.get(index);
    }

    /** Adds the page after the other pages and selects it. */
    public void addPage(Tabable tab) {
        addTab(tab, PlacementStrategy.LAST);
    }

    /**
     * Adds the tab where the placement says and selects it unless the placement says not to. A
     * frame that shows itself automatically is shown with its first tab.
     */
    public void addTab(Tabable tab, PlacementStrategy placement) {
        if (tabs.contains(tab)) {
            selectTab(tab);
            return;
        }
        int index = Math.max(0, Math.min(placement.place(this, tab, -1), tabs.size()));
        tabs.add(index, tab);
        tabPane.insertTab(tab.getTabName(), tab.getSecurityInfo() != null ? tab.getSecurityInfo().getIcon() : null,
                panelOf(tab), tab.getTooltip(), index);
        updateTab(tab);
        if (placement.selectsTab() || tabs.size() == 1) {
            selectTab(tab);
        }
        if (autoShow && !isVisible()) {
            restoreBounds();
            setVisible(true);
        }
    }

    private static Component panelOf(Tabable tab) {
        PermissionCheckTask panel = tab.getCurrentPanel();
        return panel instanceof Component ? (Component) panel : new JPanel();
    }

    /** Removes the tab; it is told that it has left the frame. An emptied frame closes. */
    public void removeTab(Tabable tab) {
        int index = tabs.indexOf(tab);
        if (index < 0) {
            return;
        }
        if (tab == selected) {
            selected = null;
        }
        tabs.remove(index);
        tabPane.removeTabAt(index);
        tab.onFrameChange(null);
        if (tabs.isEmpty() && !keepsEmpty()) {
            closeWindow();
        }
    }

    /** Frames that stay open without pages; only the main window does. */
    protected boolean keepsEmpty() {
        return false;
    }

    public void selectTab(Tabable tab) {
        int index = tabs.indexOf(tab);
        if (index >= 0) {
            tabPane.setSelectedIndex(index);
            onSelectionChanged();
        }
    }

    public Tabable getSelectedTab() {
        return selected;
    }

    public void selectContent(ContentItem item) {
        selectTab(item.getTab());
    }

    /** Whether a tab of the class is in the frame. */
    public boolean containsTab(Class type) {
        for (Tabable tab : tabs) {
            if (type.isInstance(tab)) {
                return true;
            }
        }
        return false;
    }

    /** A frame is of the type of its own class and of the classes of its tabs. */
    @Override
    public boolean isOfType(Class type) {
        return super.isOfType(type) || containsTab(type);
    }

    /** Selects the record in the browser of the selected tab. */
    public void applyRecord(Record record, boolean flag) {
        if (getWindowGroup() != null && getWindowGroup().isLinked()) {
            fireGroupSelection(record);
        }
        if (selected != null && selected.getBrowser() != null) {
            selected.getBrowser().select(record, flag);
        }
    }

    /** Clears the selection of the selected tab's browser, which showed another record. */
    public void applyOtherRecord(Record record, boolean flag) {
        if (selected != null && selected.getBrowser() != null) {
            selected.getBrowser().select(Record.NONE, flag);
        }
    }

    /** Shows the tab's current name, tool tip, icon and colour. */
    public void updateTab(Tabable tab) {
        int index = tabs.indexOf(tab);
        if (index < 0) {
            return;
        }
        tabPane.setTitleAt(index, tab.getTabName());
        tabPane.setToolTipTextAt(index, tab.getTooltip());
        tabPane.setEnabledAt(index, tab.isEnabled());
        Color color = tab.getBackgroundColor();
        tabPane.setBackgroundAt(index, color);
        if (tab == selected) {
            updateTitle();
        }
    }

    /** The model of the first table on the selected page that is a table context; null when none. */
    public TableContext getTableModel() {
        return selected != null ? findTableModel(panelOf(selected)) : null;
    }

    private static TableContext findTableModel(Component component) {
        if (component instanceof JTable && ((JTable) component).getModel() instanceof TableContext) {
            return (TableContext) ((JTable) component).getModel();
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                TableContext model = findTableModel(child);
                if (model != null) {
                    return model;
                }
            }
        }
        return null;
    }

    /** Shows every tab's name and state again and lays out the tab strip. */
    public void layoutTabs() {
        for (Tabable tab : tabs) {
            updateTab(tab);
        }
        layoutPages();
    }

    /** Lays out the pages again after they were changed. */
    public void layoutPages() {
        tabPane.revalidate();
        tabPane.repaint();
    }

    private void onSelectionChanged() {
        int index = tabPane.getSelectedIndex();
        Tabable now = index >= 0 && index < tabs.size() ? tabs.get(index) : null;
        if (now == selected) {
            return;
        }
        Tabable old = selected;
        selected = now;
        if (old != null) {
            old.setSelected(false);
            old.setActiveState(false);
            old.onDeactivate();
        }
        bar.removeAll();
        client.getPageTracker().setCurrent(now != null ? now.getTabData() : null);
        if (now != null) {
            now.setSelected(true);
            now.setActiveState(true);
            JToolBar toolBar = now.getToolBar();
            if (toolBar != null) {
                bar.add(toolBar, BorderLayout.CENTER);
            }
            now.onActivate2(this);
        }
        updateMenuBar();
        updateTitle();
        bar.revalidate();
    }

    /** The selected page's menu bar. */
    protected void updateMenuBar() {
        setJMenuBar(selected != null ? selected.getMenuBar() : null);
    }

    private void showPagePopup(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        int index = tabPane.indexAtLocation(e.getX(), e.getY());
        if (index < 0) {
            return;
        }
        final Tabable tab = tabs.get(index);
        JPopupMenu menu = new JPopupMenu();
        JMenuItem close = new JMenuItem(HeaderTags.CLOSE_PAGE.getText());
        close.setEnabled(tab.isCloseable() && tab.canClose());
        close.addActionListener(a -> closePage(tab));
        menu.add(close);
        JMenuItem delete = new JMenuItem(HeaderTags.DELETE_PAGE.getText());
        delete.setEnabled(tab.canClose());
        delete.addActionListener(a -> deletePage(tab));
        menu.add(delete);
        menu.show(tabPane, e.getX(), e.getY());
    }

    /** Closes the page once the user confirms. */
    public void closePage(Tabable tab) {
        if (tab.confirmClose()) {
            tab.close(false);
            removeTab(tab);
        }
    }

    /** Deletes the page as its answer to the delete query says, cancelling its orders if asked. */
    public void deletePage(Tabable tab) {
        Tabable$ConfirmPageDeleteQuery answer = tab.queryPageDelete(false, false);
        if (answer == Tabable$ConfirmPageDeleteQuery.DELETE_PAGE_AND_CANCEL_ORDERS) {
            client.getOrderBook().cancelOrders(tab);
        }
        if (answer.deletesPage()) {
            tab.close(false);
            removeTab(tab);
        }
    }

    // ---------------------------------------------------------------------
    // title and header

    public void setHeader(Component header) {
        bar.removeAll();
        if (header != null) {
            bar.add(header, BorderLayout.CENTER);
        }
        bar.revalidate();
    }

    /** Shows the action as a button at the right of the header; null removes it. */
    public void setCloseAction(CloseAction action) {
        if (closeButton != null) {
            north.remove(closeButton);
        }
        closeButton = action != null ? action.createButton() : null;
        if (closeButton != null) {
            north.add(closeButton, BorderLayout.EAST);
        }
        north.revalidate();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle != null ? subtitle : "";
        updateTitle();
    }

    public void setTitleSuffix(String suffix) {
        this.titleSuffix = suffix != null ? suffix : "";
        updateTitle();
    }

    /** The frame's title: its title tag's text, else the selected page's title. */
    protected String getBaseTitle() {
        if (titleTag != null) {
            return titleTag.getText();
        }
        return selected != null ? selected.getTitle() : "";
    }

    public void setTitleTag(Tag tag) {
        titleTag = tag;
        updateTitle();
    }

    /** Keeps the provider of the actions of the frame's pages. */
    public void setActionProvider(ActionProvider provider) {
        actionProvider = provider;
    }

    /** Lets the handler see the key events of this frame first; a handled event goes no further. */
    public void setKeyHandler(KeyHandler handler) {
        keyHandler = handler;
        if (keyDispatcher == null) {
            keyDispatcher = e -> keyHandler != null && e.getComponent() != null
                    && SwingUtilities.getWindowAncestor(e.getComponent()) == this && keyHandler.handleKey(e);
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keyDispatcher);
        }
    }

    private void updateTitle() {
        String title = getBaseTitle();
        if (!subtitle.isEmpty()) {
            title = title + " - " + subtitle;
        }
        setTitle(title + titleSuffix);
    }

    public WindowGroup getTabHost() {
        return getWindowGroup();
    }

    // ---------------------------------------------------------------------
    // placement and configuration

    /** The bounds proposed for the window by the code that opened or resized it. */
    public FramePlacement getPlacement() {
        return framePlacement;
    }

    /** The window's configuration in the window settings. */
    public WindowConfiguration getConfiguration() {
        if (configuration == null) {
            configuration = client.getWindowsSettings().getWindow(getWindowName(), slot.getSlot());
        }
        return configuration;
    }

    /** Lets the window keep its bounds and contents in the given configuration. */
    public void setConfiguration(WindowConfiguration config) {
        configuration = config;
    }

    /** The saved contents of the window. */
    public WindowConfiguration getContentStore() {
        return getConfiguration();
    }

    /** While false, adding a tab does not show the window. */
    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /**
     * Puts the window at its proposed placement, else at its saved bounds, else at a size that fits
     * its pages.
     */
    public void restoreBounds() {
        WindowConfiguration config = getConfiguration();
        if (PlacementUtils.hasSavedPlacement(this)) {
            setBounds(slot.resolve(new WindowBounds(framePlacement.getBounds())));
        } else if (config.getWidth() > 0 && config.getHeight() > 0) {
            setBounds(slot.resolve(new WindowBounds(
                    new Rectangle(config.getX(), config.getY(), config.getWidth(), config.getHeight()))));
        } else if (!isVisible()) {
            if (getWidth() == 0 || getHeight() == 0) {
                pack();
            }
            setLocationByPlatform(true);
        }
    }

    /** Puts back the saved frame state (iconified, maximized) and window group. */
    public void restoreState() {
        WindowConfiguration config = getConfiguration();
        if (config.getWindowGroup() != null) {
            setWindowGroup(config.getWindowGroup());
        }
        if (config.getState() != Frame.NORMAL) {
            setExtendedState(config.getState());
        }
    }

    /**
     * Stores bounds, state, group and the content of every page in the window's configuration; a
     * disposed frame keeps nothing, and a frame with nothing to restore (only transient pages)
     * leaves the workspace.
     */
    @Override
    public void storeConfiguration() {
        if (disposed) {
            return;
        }
        WindowConfiguration config = getConfiguration();
        config.setVisible(isVisible());
        Rectangle bounds = getBounds();
        config.setX(bounds.x);
        config.setY(bounds.y);
        config.setWidth(bounds.width);
        config.setHeight(bounds.height);
        config.setState(getExtendedState());
        config.setWindowGroup(getWindowGroup());
        config.setContent(null);
        List<AbstractContent> stored = new ArrayList<>();
        for (Tabable tab : tabs) {
            AbstractContent content = tab.getContent();
            if (content == null || content.isTransient() || content.isIgnored()) {
                continue;
            }
            content.store(tab);
            if (!stored.contains(content)) {
                stored.add(content);
                config.addContent(content);
            }
        }
        if (stored.isEmpty() && !keepsEmpty()) {
            client.getWindowsSettings().remove(config);
            configuration = null;
        }
    }

    /**
     * Closes the window at the user's request, if every page may close: the pages are closed and
     * the window's configuration leaves the workspace.
     */
    public void closeWindow() {
        for (Tabable tab : tabs) {
            if (!tab.canClose()) {
                return;
            }
        }
        for (Tabable tab : new ArrayList<>(tabs)) {
            tab.close(false);
            tabs.remove(tab);
            tab.onFrameChange(null);
        }
        client.getWindowsSettings().remove(getConfiguration());
        dispose();
    }

    /** Frees the slot and forgets the frame. */
    @Override
    public void dispose() {
        disposed = true;
        if (keyDispatcher != null) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyDispatcher);
            keyDispatcher = null;
        }
        client.getSettings().getUiSettings().removeChangeListener(uiListener);
        slot.release(this);
        onClose();
        super.dispose();
    }

    // ---------------------------------------------------------------------
    // managed window

    public void setActive(boolean state) {
        if (selected != null) {
            selected.setActiveState(state);
        }
    }

    public void setLocked(boolean locked) {
        slot.setLocked(locked);
    }

    public void release() {
        for (Tabable tab : tabs) {
            tab.setActiveState(false);
        }
    }

    public void setVisible2(boolean state) {
        setVisible(state);
    }

    public void setFont2(Font font) {
        for (Tabable tab : tabs) {
            tab.setFont3(font);
        }
    }


    /** The title bar that the root pane draws. */
    public BladeTitleBar getTitleBar() {
        return ((BladeRootPane) getRootPane()).getTitleBar();
    }


    /** The settings of the selected tab's kind of window (the first tab's while none is selected). */
    public trader.configuration.data.TraderConfig getConfig() {
        Tabable tab = getSelectedTab() != null ? getSelectedTab() : (getTabCount() > 0 ? getTab(0) : null);
        return tab == null ? null : tab.getConfiguration();
    }

    public TabList getTabList() {
        return getTabs();
    }

    /** The frame's state: 0 when it is shown normally, else maximized or iconified bits. */
    public int getDisplayMode() {
        return getExtendedState();
    }

    /**
     * Shows the main hotkey actions under the source; the frame carries out the hotkey tasks of
     * its pages.
     */
    public void showPopup(java.awt.Component source) {
        pelbetec.HotkeyMgr mgr = client.getMainFrame().getHotkeyMgr();
        javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
        for (pelbetec.HotkeyAction action : mgr.getActions())
            menu.add(new trader.action.HotkeyMenuAction(null, action, new trader.common.tag.Tag(action.getName())));
        menu.show(source, 0, source.getHeight());
    }


    /** The handler that sees the frame's key events first; null when none. */
    public KeyHandler getKeyHandler() {
        return keyHandler;
    }

    // ---------------------------------------------------------------------
    // link group listeners, title bar component (newswire pages)

    private final transient List<feature.group.GroupListener> groupListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private transient javax.swing.JComponent toolbarComponent;

    /** The listener hears the contracts selected in the window's link group. */
    public void addGroupListener(feature.group.GroupListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupListener(feature.group.GroupListener listener) {
        groupListeners.remove(listener);
    }

    /** Tells the group listeners that the record was selected in the window's link group. */
    public void fireGroupSelection(Record record) {
        feature.group.GroupEvent event = new feature.group.GroupEvent(this, record);
        for (feature.group.GroupListener listener : groupListeners) {
            listener.handleSelection(event);
        }
    }

    /** Whether the window is embedded in the main window, whose pages set no title or close action of their own. */
    public boolean isEmbedded() {
        return false;
    }

    /** Shows the title again, after the title's source changed. */
    public void refreshTitle() {
        updateTitle();
    }

    /** Puts the window into the link group (setWindowGroup). */
    public void setGroup(WindowGroup group) {
        setWindowGroup(group);
    }

    public javax.swing.JComponent getToolbarComponent() {
        return toolbarComponent;
    }

    /** Shows the component at the left of the title bar; null takes it out. */
    public void setToolbarComponent(javax.swing.JComponent component) {
        toolbarComponent = component;
        veldaren.plaf.BladeTitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setLeftComponent(component);
        }
    }

    // ---- street calendar windows

    private transient trader.common.WindowSettings windowSettings;
    private transient jclient.TabData tabData;

    /** The window's chrome settings (menu bar, tool bar, data source), applied with apply(). */
    public synchronized trader.common.WindowSettings getSettings() {
        if (windowSettings == null) {
            windowSettings = new trader.common.WindowSettings(this);
        }
        return windowSettings;
    }

    /** The data of the page the window was opened for. */
    public jclient.TabData getTabData() {
        return tabData;
    }

    public void setTabData(jclient.TabData data) {
        tabData = data;
    }

    // ---- added by J16b (the frame's listeners and the frame actions of the tab manager)

    private final transient TabPages tabPages = new TabPages();
    // a change of the UI settings shows the tabs again
    private final transient FrameChangeListener uiListener = new FrameChangeListener(this);

    /** The tab that takes the frame's window events: the selected one; null when none. */
    public Tabable getActiveTab() {
        return selected;
    }

    /** The frame gained the focus: its selected page becomes the current page and is active. */
    public void onFocusGained() {
        if (selected != null) {
            client.getPageTracker().setCurrent(selected.getTabData());
            selected.setActiveState(true);
        }
    }

    /** Whether a tab of the frame lists the data. */
    public boolean containsTabData(jclient.TabData data) {
        for (Tabable tab : tabs) {
            if (tab.getTabDataList().contains(data)) {
                return true;
            }
        }
        return false;
    }

    /** Shows the tabs again: at once, or on a later event-queue turn when deferred. */
    public void updateTabs(boolean deferred) {
        if (deferred) {
            SwingUtilities.invokeLater(new FrameRepaintTask(this));
        } else {
            refresh();
        }
    }

    /** Shows every tab's name and state again and lays out and paints the frame. */
    public void refresh() {
        layoutTabs();
        getRootPane().revalidate();
        repaint();
    }

    /** Drops the proposed placement and puts the frame back at its saved (or fitting) bounds. */
    public void reset() {
        framePlacement.reset(true, true);
        restoreBounds();
    }

    /** The frame's tab strip. */
    public TabPages getTabPanel() {
        return tabPages;
    }

    /** The tab strip of the frame: its pages, enabled or not. */
    public class TabPages {
        /** Enables the tabs (each as far as its tab is enabled) or disables them all. */
        public void setTabsEnabled(boolean enabled) {
            for (int i = 0; i < tabs.size(); i++) {
                tabPane.setEnabledAt(i, enabled && tabs.get(i).isEnabled());
            }
        }

        /** Drops the panels that the tabs no longer show: each page shows its tab's current panel. */
        public void purge() {
            for (int i = 0; i < tabs.size(); i++) {
                PermissionCheckTask panel = tabs.get(i).getCurrentPanel();
                if (panel instanceof Component && tabPane.getComponentAt(i) != panel) {
                    tabPane.setComponentAt(i, (Component) panel);
                }
            }
        }
    }
}
