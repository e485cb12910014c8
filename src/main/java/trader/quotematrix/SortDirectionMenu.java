/*
 * Submenu for one sort direction whose text and visibility follow the column under the popup.
 * update() shows it only for sortable columns, labelled with the sort-by text, the column header
 * and the ascending or descending text. Outside this class it is built through the constructor
 * taking PassiveMarker, which SortMenu calls with null.
 */
package trader.quotematrix;

import javax.swing.JMenu;

import jcolumn.Column;
import jcolumn.sort.SortSupport;

import trader.common.tag.HeaderTags;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

class SortDirectionMenu extends JMenu implements SortItemHandler {
    private final SortType direction;
    private Column column;

    public SortType getDirection() {
        return this.direction;
    }

    private SortDirectionMenu(SortType direction) {
        this.direction = direction;
    }

    @Override
    public void update(QuoteMatrixTable table, Column column) {
        boolean flag = SortType.flag;
        // With SortType.flag set the stored column is left unchanged and the menu is hidden.
        if (!flag) {
            this.column = column;
            boolean visible = SortSupport.isSortable(table, column);

            if (visible) {
                setVisible(true);
                // Example: a column headed Bid in the ascending menu gets the sort-by text, a
                // space, Bid, a space and the ascending text.
                StringBuilder buffer = new StringBuilder(HeaderTags.SORT_BY.text()).append(" ");
                buffer.append(this.column.getHeaderText()).append(" ");
                buffer
                        .append((this.direction == SortType.ASCENDING) ? HeaderTags.ASCENDING
                                .text() : HeaderTags.DESCENDING.text());
                setText(buffer.toString());
                return;
            }
        }
        setVisible(false);
    }

    /**
     * The marker is not used; it only gives this constructor its own signature.
     */
    SortDirectionMenu(SortType direction, PassiveMarker marker) {
        this(direction);
    }
}
