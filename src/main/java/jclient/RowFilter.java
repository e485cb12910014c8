/*
 * Row predicate for a currency view. It keeps active contract, basket or execution rows with an
 * unexpired record whose currency matches the selected one.
 */
package jclient;

class RowFilter implements jtable.layout.RowPredicate {

    final CurrencyView view;

    RowFilter(CurrencyView view) {
        this.view = view;
    }

    public boolean accept(TableRow element) {
        // The selection "BASE" stands for the account's base currency, and any other selection is
        // compared as given; e.g. "BASE" with a USD account keeps only USD rows.
        String baseCurrency = "BASE";
        if (!baseCurrency.equals(this.view.getSelectedCurrency())) {
            baseCurrency = this.view.getSelectedCurrency();
        } else {
            baseCurrency = TableRow.getApplication().getAccount().getBaseCurrency();
        }
        TableRow p = element;
        if (!p.isContractRow() && !(p instanceof jbasket.BasketRow) && !(p instanceof talrenex.ExecutionRow)) {
            return false;
        }
        // The null record check comes first, so the later getRecord().getCurrency() call always
        // has a record.
        if (element.getRecord() == null || element.getRecord().isExpired() || !element.isActive()) {
            return false;
        }
        final TableRow E = element;
        if (E.getRecord().getCurrency().equals(baseCurrency)) {
            return true;
        }
        return false;
    }
}
