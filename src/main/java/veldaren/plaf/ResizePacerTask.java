package veldaren.plaf;

/**
 * Applies the latest resize that JtsRootPaneUI was asked for; run by its pacer.
 */
class ResizePacerTask implements Runnable {
    final JtsRootPaneUI ui;

    ResizePacerTask(JtsRootPaneUI ui) {
        this.ui = ui;
    }

    public void run() {
        JtsRootPaneUI.resizeWindowOf(ui);
    }
}
