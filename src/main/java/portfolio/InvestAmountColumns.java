/*
 * Column layout holder whose initColumns gives column 94 the title Invest_Amount.
 */
package portfolio;

import jcolumn.ColumnContext;

class InvestAmountColumns extends ColumnLayoutHolder {
    InvestAmountColumns(ColumnContext context) {
        super(context);
    }

    @Override
    void initColumns() {
        setColumnTitle(94, "Invest_Amount");
    }
}
