/*
 * Runnable that calls BladeRootPaneUI.resize on the UI it was given whenever it runs.
 */
package veldaren.plaf;

class RootPaneRunnable implements Runnable {
    final BladeRootPaneUI rootPaneUI;

    RootPaneRunnable(BladeRootPaneUI ui) {
        this.rootPaneUI = ui;
    }

    public void run() {
        BladeRootPaneUI.resize(this.rootPaneUI);
    }
}
