package feature.rss;

import twslaunch.trader.common.BrowserLauncher;

/**
 * Opens a loaded news item's story in the browser.
 */
class OpenInBrowserTask implements Runnable {
    final NewsItem item;

    OpenInBrowserTask(NewsItem item) {
        this.item = item;
    }

    public void run() {
        BrowserLauncher.open(item.getUri());
    }
}
