package trader.tab;

/**
 * Shows a restored frame once the main window is visible.
 */
class TypeLabelSource implements Runnable {

    final TabWindowManager manager;
    final TabWindow window;

    TypeLabelSource(TabWindowManager manager, TabWindow window) {
        this.manager = manager;
        this.window = window;
    }

    public void run() {
        window.setVisible(true);
    }
}
