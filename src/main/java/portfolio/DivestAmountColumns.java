/*
 * Column layout holder whose initColumns gives column 94 the title Divest_Amount.
 */
package portfolio;

import jcolumn.ColumnContext;

class DivestAmountColumns extends ColumnLayoutHolder {
    DivestAmountColumns(ColumnContext context) {
        super(context);
    }

    @Override
    void initColumns() {
        setColumnTitle(94, "Divest_Amount");
    }
}
