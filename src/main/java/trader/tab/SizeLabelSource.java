package trader.tab;

/**
 * Disposes a restored frame that got no pages; its configuration stays for the next start.
 */
class SizeLabelSource implements Runnable {

    final TabWindowManager manager;
    final TabWindow window;

    SizeLabelSource(TabWindowManager manager, TabWindow window) {
        this.manager = manager;
        this.window = window;
    }

    public void run() {
        if (window.getPageCount() == 0) {
            window.dispose();
        }
    }
}
