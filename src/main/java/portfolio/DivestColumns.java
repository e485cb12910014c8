/*
 * Column layout holder that titles columns 94 and 95 Divest_Amount and Divest_Percentage in
 * initColumns.
 */
package portfolio;

import jcolumn.ColumnContext;

class DivestColumns extends ColumnLayoutHolder {
    DivestColumns(ColumnContext context) {
        super(context);
    }

    @Override
    void initColumns() {
        setColumnTitle(94, "Divest_Amount");
        setColumnTitle(95, "Divest_Percentage");
    }
}
