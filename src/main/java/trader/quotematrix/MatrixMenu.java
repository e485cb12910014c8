/*
 * Builds the matrix menu from a trade submenu and a tab item for the given tab window, a separator
 * and the column filter item, then registers the finished menu with the feature selector under the
 * given group.
 */
package trader.quotematrix;

import feature.selector.DisposableGroup;

import jclient.action.ui2menu.TabMenuItems;

import veldaren.JtsMenu;

import trader.common.tag.HeaderTags;
import trader.tab.TabWindow;

class MatrixMenu extends JtsMenu {
    public MatrixMenu(TabWindow tabWindow, DisposableGroup group) {
        super(HeaderTags.MATRIX_MENU);

        add(new QuoteMatrixTradeMenu(tabWindow));
        add(TabMenuItems.createTabItem(tabWindow));

        addSeparator();

        add(new ColumnFilterItem(this, HeaderTags.COLUMN_FILTER, tabWindow));

        finishMenu();

        QuoteMatrixMenus.getFeatureSelector().registerMatrixMenu(this, group);
    }
}
