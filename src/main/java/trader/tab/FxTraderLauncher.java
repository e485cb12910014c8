package trader.tab;

/**
 * Opens the FX trader.
 */
class FxTraderLauncher implements Runnable {

    final TabWindowManager manager;

    FxTraderLauncher(TabWindowManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.openFxTrader();
    }
}
