package veldaren.plaf;

/**
 * Tries again to bind JtsRootPaneUI's listeners to its window, once events pending now are done.
 */
class InstallListenersTask implements Runnable {
    final JtsRootPaneUI ui;

    InstallListenersTask(JtsRootPaneUI ui) {
        this.ui = ui;
    }

    public void run() {
        if (JtsRootPaneUI.getRootPaneOf(ui) != null) {
            JtsRootPaneUI.attachOf(ui);
        }
    }
}
