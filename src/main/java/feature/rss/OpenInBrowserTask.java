package feature.rss;

import java.awt.Desktop;
import java.net.URI;

import jutils.StringUtils;

/**
 * Opens a loaded news item's story in the system's browser.
 */
class OpenInBrowserTask implements Runnable {
    final NewsItem item;

    OpenInBrowserTask(NewsItem item) {
        this.item = item;
    }

    public void run() {
        String uri = item.getUri();
        if (StringUtils.isEmpty(uri) || !Desktop.isDesktopSupported()
                || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            StringUtils.logWarning("Cannot open the story [" + uri + "] in a browser");
            return;
        }
        try {
            Desktop.getDesktop().browse(new URI(uri));
        } catch (Exception e) {
            StringUtils.logError("Cannot open the story [" + uri + "] in a browser", e);
        }
    }
}
