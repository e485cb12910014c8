/*
 * Column sorter for the quote matrix that uses a QuoteMatrixSortModel and honours its sort lock:
 * while the model is locked, sort and sortAs return false without sorting and turning sorting
 * permission on is ignored. With SortType.flag set these lock checks are skipped and every call
 * goes to the base class.
 */
package trader.quotematrix;

import jclient.UserKeys;

import jcolumn.sort.ColumnSorter;
import jcolumn.sort.SortModel;
import jcolumn.sort.SortOrder;
import jcolumn.sort.SortRequest;

import jtable.basic.AutoSizeTable;

import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

class QuoteMatrixSorter extends ColumnSorter {
    QuoteMatrixSorter(UserKeys userKeys, AutoSizeTable table) {
        super(userKeys, table);
    }

    @Override
    protected SortModel createSortModel() {
        // Built on the sorter's own table.
        return new QuoteMatrixSortModel(table());
    }

    @Override
    public boolean sort(SortRequest data) {
        if (!SortType.flag) {
            if (getSortModel().isSortLocked()) {
                return false;
            }
        }
        return super.sort(data);
    }

    @Override
    public boolean sortAs(SortRequest data, SortOrder type) {
        if (!SortType.flag) {
            if (getSortModel().isSortLocked()) {
                return false;
            }
        }
        return super.sortAs(data, type);
    }

    /**
     * Narrows the base model to QuoteMatrixSortModel; sortModel() is overridden to return this, so
     * both give the same object.
     */
    protected QuoteMatrixSortModel getSortModel() {
        return (QuoteMatrixSortModel) super.sortModel();
    }

    @Override
    public void setSortingPermitted(boolean permitted) {
        if (!SortType.flag) {
            // Only enabling is blocked while locked; setSortingPermitted(false) still reaches the
            // base class.
            if (getSortModel().isSortLocked() && permitted) {
                return;
            }
        }
        super.setSortingPermitted(permitted);
    }

    @Override
    protected SortModel sortModel() {
        return getSortModel();
    }
}
