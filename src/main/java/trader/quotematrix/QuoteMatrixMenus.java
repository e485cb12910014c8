/*
 * Menu bar of the quote matrix window, holding the matrix, trading, column header and main menus
 * plus a COHO menu when the session enables it. It is also the access point the other menus use
 * for the client session and its feature selector, and it builds the layout editor item for the
 * first tab of a tab window. Construction order matters: TradingMenu may toggle SortArr.status
 * before ColumnHeaderMenu reads it and may invert SortType.flag, which the check before adding
 * COHO then sees.
 */
package trader.quotematrix;

import javax.swing.JMenuItem;

import feature.configure.plugins.custom.panel.TableLayoutConfigurator;
import feature.selector.DisposableGroup;
import feature.selector.FeatureSelector;

import jclient.ClientConfig;

import veldaren.JtsMenu;
import veldaren.JtsMenuBar;

import jutils.StringUtils;

import trader.action.CommandAction;
import trader.common.CommandTypes;
import trader.common.tag.HeaderTags;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;
import trader.tab.TabWindow;

public class QuoteMatrixMenus extends JtsMenuBar {
    /**
     * Each call asks ClientConfig.getInstance() again instead of keeping the session.
     */
    private static ClientConfig session() {
        return ClientConfig.getInstance();
    }

    private static FeatureSelector selector() {
        return session().getFeatureManager().getSelector();
    }

    public QuoteMatrixMenus(TabWindow tabWindow, DisposableGroup group) {
        MatrixMenu matrixMenu = new MatrixMenu(tabWindow, group);
        TradingMenu tradingMenu = new TradingMenu(tabWindow, group);
        ColumnHeaderMenu columnHeaderMenu = new ColumnHeaderMenu(group);
        QuoteMatrixMainMenu mainMenu = new QuoteMatrixMainMenu();

        // Stays null when COHO is disabled, which the add check below relies on.
        JtsMenu COHO = null;

        if (session().isCohoEnabled()) {
            COHO = HeaderTags.COHO_MENU.createMenu();
            COHO.add(new CommandAction(CommandTypes.COHO)
                    .toMenuItem());
            COHO.finishMenu();
        }

        add(matrixMenu);
        add(tradingMenu);
        add(columnHeaderMenu);
        add(mainMenu);

        // Read after the other menus are built, so it reflects any change ColumnHeaderMenu made to
        // SortType.flag.
        if (!SortType.flag && COHO != null) {
            add(COHO);
        }
    }

    /**
     * Example: a tab count of 0 leaves matrix null, so an error is logged and null returned, which
     * TradingMenu then leaves out; a count of 1 or more casts tab 0 to QuoteMatrixTabable.
     */
    private static JMenuItem buildMatrixItem(TabWindow tabWindow) {
        boolean flag = SortType.flag;
        QuoteMatrixTabable matrix;
        if (!flag) {
            if (tabWindow.getTabList().count() <= 0) {
                matrix = null;
            } else {
                matrix = (QuoteMatrixTabable) tabWindow.getTab(0);
            }
        } else {
            // With SortType.flag set the tab count is not checked before tab 0 is read.
            matrix = (QuoteMatrixTabable) tabWindow.getTab(0);
        }
        if (!flag && matrix == null) {
            StringBuilder builder = new StringBuilder("Can't create ");
            builder.append(HeaderTags.LAYOUT_EDITOR.text()).append(" menu item:");
            builder.append("QuoteMatrixTabable isn't available.");
            StringUtils.logError(builder.toString());
            return null;
        }

        return TableLayoutConfigurator.of(matrix)
                .createMenuItem(HeaderTags.LAYOUT_EDITOR);
    }

    static FeatureSelector getFeatureSelector() {
        return selector();
    }

    static ClientConfig getSession() {
        return session();
    }

    static JMenuItem createMatrixItem(TabWindow tabWindow) {
        return buildMatrixItem(tabWindow);
    }
}
