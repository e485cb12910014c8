/*
 * Observer that, on each notification, saves the panel table's sort keys at positions 1 to 3 into
 * the config, then passes the table's sort order to setExecTableOf.
 */
package portfolio;

import java.util.Observable;
import java.util.Observer;

import talrenex.ExecSortKey;

class SortKeyObserver implements Observer {
    SortKeyObserver(PortfolioPanel owner) {
        this.owner = owner;
    }

    public void update(Observable observable, Object arg1) {
        PortfolioPanel.getConfig(owner).setExecSortKeys(new ExecSortKey[] {
                PortfolioPanel.getTable(owner).getSortKey(1),
                PortfolioPanel.getTable(owner).getSortKey(2),
                PortfolioPanel.getTable(owner).getSortKey(3)
        });
        PortfolioPanel.setExecTableOf(owner, PortfolioPanel.getTable(owner).getSortOrder());
    }

    final PortfolioPanel owner;
}
