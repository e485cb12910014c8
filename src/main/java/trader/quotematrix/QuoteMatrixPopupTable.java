/*
 * Popup handler for the quote matrix table that puts a sort submenu at the top of the popup and
 * the layout editor item right below it. Before each showing the owner table adjusts the sort
 * submenu for the clicked location. The layout editor item is built once and reused for later
 * popups.
 */
package trader.quotematrix;

import java.awt.Point;

import javax.swing.JMenuItem;

import feature.configure.plugins.custom.panel.TableLayoutConfigurator;

import jclient.CustomTable;
import jclient.TablePopupHandler;
import jclient.popup.PopupController;

import trader.common.tag.HeaderTags;
import trader.common.ui.JtsEditableTable;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

class QuoteMatrixPopupTable extends TablePopupHandler {
    /**
     * Uses the default constructor, so ascending and descending submenus are included.
     */
    private final SortMenu sortMenu = new SortMenu();
    private JMenuItem configureItem;
    final QuoteMatrixTable owner;

    public QuoteMatrixPopupTable(QuoteMatrixTable owner) {
        super(JtsEditableTable.control());
        this.owner = owner;
    }

    @Override
    protected PopupController createPopupController() {
        PopupController pc = super.createPopupController();
        // Indexes 0 and 1 place both items ahead of whatever the base controller already added.
        pc.getPopupMenu().add(this.sortMenu, 0);
        pc.getPopupMenu().add(createConfigureItem(), 1);
        return pc;
    }

    private JMenuItem createConfigureItem() {
        // Built on first request; with SortType.flag set it is not built and the stored value,
        // null if never built, is returned.
        if (!SortType.flag && this.configureItem == null) {
            this.configureItem = TableLayoutConfigurator.of(QuoteMatrixTable.getTables(this.owner))
                    .createMenuItem(HeaderTags.LAYOUT_EDITOR);
        }
        return this.configureItem;
    }

    @Override
    protected void beforeShow(CustomTable table, Point location) {
        // Base preparation runs first, then the sort submenu is set up for the column under the
        // location.
        super.beforeShow(table, location);
        QuoteMatrixTable.adjustSortMenu(this.owner, location, this.sortMenu);
    }
}
