package jclient;

import javax.swing.JMenuBar;

import veldaren.ModeMenu;

/**
 * Joins windows' menu bars to the session.
 */
public class ClientHelper {
    /**
     * Shows the trading-mode menus of the bar only when the session may trade.
     */
    public static void attach(JMenuBar bar) {
        boolean trading = !ClientConfig.getInstance().isReadOnly();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            if (bar.getMenu(i) instanceof ModeMenu && ((ModeMenu) bar.getMenu(i)).getMode() == ApplicationMode.TRADING)
                bar.getMenu(i).setVisible(trading);
        }
    }
}
