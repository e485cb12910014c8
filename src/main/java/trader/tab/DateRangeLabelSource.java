package trader.tab;

/**
 * Disposes a frame whose configuration had no content to restore.
 */
class DateRangeLabelSource implements Runnable {

    final TabWindowManager manager;
    final TabWindow window;

    DateRangeLabelSource(TabWindowManager manager, TabWindow window) {
        this.manager = manager;
        this.window = window;
    }

    public void run() {
        window.dispose();
    }
}
