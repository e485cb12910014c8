package feature.rss;

import belvalio.WindowGroup;

import jutils.StringUtils;

import twslaunch.trader.common.BrowserLauncher;

/**
 * Opens a loaded news item's story in the browser: at the address that the entry's content path
 * reports (an RSS article's link is its source). A paid story has no address: it is read by its id
 * in a Newsread window, as it is without trading.
 */
class OpenInBrowserTask implements Runnable, ContentStatusListener {
    final NewsItem item;

    OpenInBrowserTask(NewsItem item) {
        this.item = item;
    }

    public void run() {
        if (NewswireUtils.isHighlighted(item)) {
            new OpenInWindowTask(item, WindowGroup.GROUP_NONE).run();
        } else {
            ((Article) item).loadContent(this);
        }
    }

    public void onStatusChanged(String source, String contentUrl) {
        BrowserLauncher.open(StringUtils.hasText(contentUrl) ? contentUrl : source);
    }
}
