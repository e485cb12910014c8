package trader.tab;

import scanner.defaulttickers.TickerSet;

/**
 * Opens the FX trader, whose launch waited for the default tickers, once they have changed.
 */
class TickerChangeTask implements Runnable {

    final DefaultTickerListener listener;
    final TickerSet removed;
    final TickerSet added;
    final TickerSet modified;

    TickerChangeTask(DefaultTickerListener listener, TickerSet removed, TickerSet added, TickerSet modified) {
        this.listener = listener;
        this.removed = removed;
        this.added = added;
        this.modified = modified;
    }

    public void run() {
        TabWindowManager manager = listener.manager;
        manager.getClient().getFeatureManager().getDefaultTickers().removeListener(listener);
        manager.openFxTrader();
    }
}
