/*
 * Tracks one column's sort type against the last committed value, with private members reached by
 * other classes of the package through static access methods. A caller sets a new current sort,
 * asks whether it differs from the original, and commits to make it the new baseline. Comparison
 * uses SortType.equals.
 */
package trader.quotematrix;

import jcolumn.Column;

import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

/**
 * Sort state of one column. originalSort is set at construction and replaced by currentSort on
 * commit.
 */
class SortState {
    private SortType currentSort;
    private SortType originalSort;
    private final Column column;

    private SortType getCurrentSort() {
        return this.currentSort;
    }

    private Column getColumn() {
        return this.column;
    }

    private SortType getOriginalSort() {
        return this.originalSort;
    }

    private void setCurrentSort(SortType sortType) {
        this.currentSort = sortType;
    }

    /**
     * originalSort starts equal to currentSort, so a fresh state reports no change.
     */
    public SortState(SortType currentSort, Column column) {
        this.currentSort = currentSort;
        this.column = column;

        this.originalSort = this.currentSort;
    }

    private boolean hasChanged() {
        // The equality result is inverted so that true means the sorts differ, for example
        // ASCENDING against DESCENDING gives true; with SortType.flag set it is returned as is.
        // currentSort must be non-null here because equals is called on it.
        boolean hasChanged = this.currentSort.equals(this.originalSort);
        if (!SortType.flag) {
            hasChanged = !hasChanged;
        }
        return hasChanged;
    }

    /**
     * Stores currentSort as the new originalSort.
     */
    private void commit() {
        this.originalSort = this.currentSort;
    }

    /**
     * Static access methods giving other classes of the package the private getters, setter,
     * change check and commit.
     */
    static Column accessColumn(SortState state) {
        return state.getColumn();
    }

    static SortType accessCurrentSort(SortState state) {
        return state.getCurrentSort();
    }

    static SortType accessOriginalSort(SortState state) {
        return state.getOriginalSort();
    }

    static void accessSetCurrentSort(SortState state, SortType sortType) {
        state.setCurrentSort(sortType);
    }

    static boolean accessHasChanged(SortState state) {
        return state.hasChanged();
    }

    static void accessCommit(SortState state) {
        state.commit();
    }
}
