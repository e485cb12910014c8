package jclient;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import feature.fx.gui.FxTraderPage;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.WindowSlot;
import trader.common.tag.HeaderTags;
import trader.tab.TabWindow;
import trader.tab.TabWindowManager;

/**
 * The main window: a tabbed frame in the main slot with the program's menu bar. Closing it, or its
 * Exit item, stores every frame's configuration and exits the program.
 */
public class MainFrame extends TabWindow {

    private static final Dimension DEFAULT_SIZE = new Dimension(1024, 768);

    private final JMenuBar menuBar = new JMenuBar();
    private JComponent desktop;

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
        JMenu file = new JMenu(HeaderTags.FILE_MENU.getText());
        JMenuItem exit = new JMenuItem(HeaderTags.EXIT.getText());
        exit.addActionListener(e -> exit());
        file.add(exit);
        menuBar.add(file);
        updateMenuBar();
        desktop = (JComponent) getContentPane();
        setSize(DEFAULT_SIZE);
        restoreBounds();
    }

    public JComponent getDesktop() {
        return desktop;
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
}
