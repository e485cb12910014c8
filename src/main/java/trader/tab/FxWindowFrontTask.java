package trader.tab;

/**
 * Brings the FX trader window to front.
 */
class FxWindowFrontTask implements Runnable {

    final TabWindowManager manager;
    final TabWindow window;

    FxWindowFrontTask(TabWindowManager manager, TabWindow window) {
        this.manager = manager;
        this.window = window;
    }

    public void run() {
        window.toFront();
    }
}
