package trader.tab;

/**
 *  Used to shift focus to a particular frame.
 */
class FrameFrontTask implements Runnable {
    final TabWindow window;
    final TabWindowManager manager;

    FrameFrontTask(TabWindowManager manager, TabWindow window) {
        this.manager = manager;
        this.window = window;
    }

    /**
     * Runnable form, so a frame can be brought to front later on a queue.
     */
    public void run() {
        window.toFront();
    }
}
