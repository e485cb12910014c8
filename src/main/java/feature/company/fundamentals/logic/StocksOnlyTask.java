/*
 * When run, puts the stocks-only text into the title of the toolbar in the tab's header panel.
 */
package feature.company.fundamentals.logic;

class StocksOnlyTask implements Runnable {

    final FundamentalsTab tab;

    StocksOnlyTask(FundamentalsTab tab) {

        this.tab = tab;
    }

    public void run() {

        FundamentalsTab.getHeaderPanelOf(tab).getToolbar().onlyAvailableForStocks();
    }
}
