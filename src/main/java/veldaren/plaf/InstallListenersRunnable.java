package veldaren.plaf;

/**
 * Retries the binding of a root pane's listeners to its window once events pending now are done.
 */
class InstallListenersRunnable implements Runnable {
    final BladeRootPaneUI ui;

    InstallListenersRunnable(BladeRootPaneUI ui) {
        this.ui = ui;
    }

    public void run() {
        if (ui.getRootPane() != null) {
            BladeRootPaneUI.isWindowInstalled(ui);
        }
    }
}
