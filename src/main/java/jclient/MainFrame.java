package jclient;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import feature.selector.DisposableGroup;

import jclient.action.StocksOnlyTask;
import jclient.action.ui2menu.OpenOrdersItem;
import jclient.action.ui2menu.ProtocolItem;
import jclient.page.Page;

import pelbetec.ActionMenuAccess;
import pelbetec.HotkeyEvent;
import pelbetec.HotkeyMediator;
import pelbetec.MainWinHotkeyMgr;

import trader.common.tag.Tag;

import feature.fx.gui.FxTraderPage;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.WindowSlot;
import trader.common.tag.HeaderTags;
import trader.tab.TabWindow;
import trader.tab.TabWindowManager;

/**
 * The main window: a tabbed frame in the main slot with the program's main menu bar. Closing it,
 * or its Exit item, stores every frame's configuration and exits the program. The main hotkeys work
 * in every tabbed window of the program.
 */
public class MainFrame extends TabWindow implements MainWindow {

    private static final Dimension DEFAULT_SIZE = new Dimension(1024, 768);

    private JMenuBar menuBar;
    private JComponent desktop;
    // the registrations of the menu bar's menus; destroyed when the bar is rebuilt
    private final DisposableGroup menuGroup = new DisposableGroup(true);
    private HotkeyMediator hotkeyMediator;

    /** Fires the key strokes pressed in the program's tabbed windows as main hotkeys. */
    private final KeyEventDispatcher keyDispatcher = new KeyEventDispatcher() {
        public boolean dispatchKeyEvent(KeyEvent e) {
            Component c = e.getComponent();
            Window w = c instanceof Window ? (Window) c : c == null ? null : SwingUtilities.getWindowAncestor(c);
            if (e.getID() != KeyEvent.KEY_PRESSED || !(w instanceof TabWindow) || hotkeyMediator == null
                    || !getContext().isHotkeysEnabled()) {
                return false;
            }
            HotkeyEvent event = new HotkeyEvent(KeyStroke.getKeyStrokeForEvent(e), c, true);
            hotkeyMediator.fire(event);
            return event.isConsumed();
        }
    };

    public MainFrame(ClientConfig client, WindowSlot slot) {
        super(client, slot);
    }

    @Override
    public String getWindowName() {
        return "Main Window";
    }

    /**
     * Builds the menu bar and the desktop, and puts the window at its saved bounds.
     */
    public void init() {
        getMenuRegistry().register(new OpenOrdersItem());
        getMenuRegistry().register(new ProtocolItem());
        menuBar = ActionMenuAccess.createMenuBar();
        registerMenus();
        updateMenuBar();
        hotkeyMediator = new HotkeyMediator(getHotkeyMgr());
        pelbetec.privatehk.SimulationConsole.install(getContext(), getHotkeyMgr());
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keyDispatcher);
        desktop = (JComponent) getContentPane();
        setSize(DEFAULT_SIZE);
        restoreBounds();
    }

    public JComponent getDesktop() {
        return desktop;
    }

    /** The main hotkeys: those of the workspace. */
    public MainWinHotkeyMgr getHotkeyMgr() {
        return (MainWinHotkeyMgr) getContext().getWorkspace().getSettings().getHotkeySettings().getHotkeyMgr();
    }

    /** The menus and menu items that menus look up. */
    public MenuRegistry getMenuRegistry() {
        return getContext().getUiRegistry().getMenuRegistry();
    }

    /** The group of the menu bar's registrations. */
    public DisposableGroup getMenuGroup() {
        return menuGroup;
    }

    /** Registers the bar's top-level menus, which other menus look up by their class. */
    private void registerMenus() {
        for (Component c : menuBar.getComponents()) {
            if (c instanceof StocksOnlyTask) {
                getMenuRegistry().register(c);
            }
        }
    }

    /** A menu item that opens the page. */
    public static JMenuItem createPageItem(Tag tag, Page page) {
        return StocksOnlyTask.createMenuItem(tag, null, page, null);
    }

    /**
     * Called when the session has logged on: the menu bar is built again for the session's
     * account, and its top-level menus are told.
     */
    public void onLogon() {
        menuGroup.destroy();
        menuBar = ActionMenuAccess.createMenuBar();
        registerMenus();
        updateMenuBar();
        for (Component c : menuBar.getComponents()) {
            if (c instanceof StocksOnlyTask) {
                ((StocksOnlyTask) c).onHandleNormalLogon();
            }
        }
        menuBar.revalidate();
    }

    /** The main window keeps its own menu bar, shown unless the settings hide the menu. */
    @Override
    protected void updateMenuBar() {
        setJMenuBar(menuBar);
        menuBar.setVisible(getContext().getSettings().isMenuVisible());
    }

    @Override
    protected boolean keepsEmpty() {
        return true;
    }

    public void beginRestore() {
        setRestoring(true);
    }

    public void endRestore() {
        setRestoring(false);
        validate();
        repaint();
    }

    /** While restoring, the window shows the wait cursor. */
    public void setRestoring(boolean restoring) {
        setCursor(Cursor.getPredefinedCursor(restoring ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    /** Shows the window when all windows have been restored, unless the start is deferred. */
    public void finishStartup() {
        setRestoring(false);
        if (!isVisible() && !getContext().isStartupDeferred()) {
            setVisible(true);
        }
        if (isVisible()) {
            toFront();
        }
    }

    /**
     * Closes the desktop. When the program is closing, every frame first stores its configuration in
     * the window settings.
     */
    public void close(boolean isClosing) {
        if (isClosing) {
            getContext().getWindowsSettings().setFxTraderOpen(
                    getContext().getTabManager().countFrames(FxTraderPage.class) > 0);
            BaseFrame.updateAll(true);
        }
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyDispatcher);
        menuGroup.destroy();
        desktop = null;
        setVisible(false);
    }

    /** Closing the main window exits the program. */
    @Override
    public void closeWindow() {
        exit();
    }

    private void exit() {
        getContext().getTabManager().disposeMainWindow(true);
        getContext().exit();
    }

    /** Shows the message of the text key. */
    public void showMessage(String key) {
        StringUtils.showMessage(this, Language.get(key));
    }


    /** The manager of the main window and the tabbed frames. */
    public TabWindowManager getWindowManager() {
        return getContext().getTabManager();
    }


    // the selections of the session's tables, collected for the linked windows
    private final transient pelbetec.selection.SelectionRegistry selectionHub = new pelbetec.selection.SelectionRegistry();

    /** Where the session's tables publish their selections. */
    public pelbetec.selection.SelectionRegistry getSelectionHub() {
        return selectionHub;
    }

  /** The main window holds its pages embedded: they set no title or close action of their own. */
  public boolean isEmbedded() { return true; }
}
