package feature.rss;

import belvalio.WindowGroup;

import jclient.ClientConfig;

/**
 * Opens a loaded paid story in a Newsread window of the page's link group, titled by the story's
 * address.
 */
class OpenInWindowTask implements Runnable {
    final NewsItem item;
    final WindowGroup group;

    OpenInWindowTask(NewsItem item, WindowGroup group) {
        this.item = item;
        this.group = group;
    }

    public void run() {
        ClientConfig.getInstance().getServices().getNewsDetailsController().openNewsWindow(item, item.getUri(), group);
    }
}
