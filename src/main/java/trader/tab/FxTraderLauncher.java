/*
 * A Runnable that, when run, asks the manager to open the FX trader; it holds nothing else.
 */
package trader.tab;

/**
 * Opens the FX trader.
 */
public class FxTraderLauncher implements Runnable {

    final TabWindowManager manager;

    public FxTraderLauncher(TabWindowManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.openFxTrader();
    }
}
