/*
 * Column layout holder whose initColumns titles column 94 Allocation and column 95
 * Pct_of_Allocation.
 */
package portfolio;

import jcolumn.ColumnContext;

class AllocationColumns extends ColumnLayoutHolder {
    AllocationColumns(ColumnContext context) {
        super(context);
    }

    @Override
    void initColumns() {
        setColumnTitle(94, "Allocation");
        setColumnTitle(95, "Pct_of_Allocation");
    }
}
