/*
 * Runnable that refreshes the given tab window each time it runs.
 */
package trader.tab;

class FrameRepaintTask implements Runnable {
    final TabWindow window;

    FrameRepaintTask(TabWindow _this) {
        this.window = _this;
    }

    public void run() {
        window.refresh();
    }
}
