/*
 * Sort submenu of the matrix popup. With ascending and descending available it holds two direction
 * submenus, each with this-group and all-groups items, then a deactivate item; otherwise it holds
 * ascending and descending all-groups items and the deactivate item. menuItems collects the
 * handlers so applyToColumn can update them for the column under the popup.
 */
package trader.quotematrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JMenu;

import jcolumn.Column;

import trader.common.tag.HeaderTags;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

public class SortMenu extends JMenu {
    /**
     * Synchronized list of handlers to update; it holds more entries than the menu's direct
     * children because the group items sit inside the direction submenus.
     */
    private final List menuItems = Collections.synchronizedList(new ArrayList<>());

    public SortMenu() {
        this(true);
    }

    public SortMenu(boolean isAscDescAvailable) {
        super(HeaderTags.SORT_MENU.text());

        // Registered first in menuItems but added to the menu last in both layouts, so it shows at
        // the bottom.
        SortItem deactivateSortItem = new SortItem(SortType.DEACTIVATE_SORT);
        this.menuItems.add(deactivateSortItem);

        if (isAscDescAvailable) {
            // null is passed for the PassiveMarker argument, which the constructor ignores.
            SortDirectionMenu menuItem1 = new SortDirectionMenu(SortType.ASCENDING,
                    null);
            SortItem sortItem = new SortItem(SortType.ASCENDING,
                    SortType.THIS_GROUP);
            SortItem sortItem2 = new SortItem(SortType.ASCENDING,
                    SortType.ALL_GROUP);
            menuItem1.add(sortItem);
            menuItem1.add(sortItem2);

            SortDirectionMenu sortDirectionMenu = new SortDirectionMenu(
                    SortType.DESCENDING, null);
            SortItem sortItem3 = new SortItem(SortType.DESCENDING,
                    SortType.THIS_GROUP);
            SortItem sortItem4 = new SortItem(SortType.DESCENDING,
                    SortType.ALL_GROUP);
            sortDirectionMenu.add(sortItem3);
            sortDirectionMenu.add(sortItem4);

            add(menuItem1);
            add(sortDirectionMenu);
            add(deactivateSortItem);

            this.menuItems.add(menuItem1);
            this.menuItems.add(sortDirectionMenu);
            this.menuItems.add(sortItem);
            this.menuItems.add(sortItem2);
            this.menuItems.add(sortItem3);
            this.menuItems.add(sortItem4);
            // Normally returns here; with SortType.flag set it falls through and the all-groups
            // items and the deactivate item are appended as well.
            if (!SortType.flag) {
                return;
            }
        }
        SortAllGroupsItem ascendingItem = new SortAllGroupsItem(SortType.ASCENDING, SortType.ALL_GROUP);
        SortAllGroupsItem descendingItem = new SortAllGroupsItem(SortType.DESCENDING, SortType.ALL_GROUP);
        this.menuItems.add(ascendingItem);
        this.menuItems.add(descendingItem);
        add(ascendingItem);
        add(descendingItem);
        add(deactivateSortItem);
    }

    public void applyToColumn(QuoteMatrixTable table, Column column) {
        // Updates handlers in insertion order; with SortType.flag set only the first, the
        // deactivate item, is updated.
        for (SortItemHandler menuItem : (List<SortItemHandler>) this.menuItems) {
            menuItem.update(table, column);
            if (SortType.flag) {
                return;
            }
        }
    }
}
