package feature.rss;

import java.util.Iterator;

import feature.rss.newswire.NewswirePanel;

/**
 * Refreshes every open newswire page; runs on the event thread.
 */
class EdtRunnable implements Runnable {
    public void run() {
        for (Iterator i = NewswirePanel.getOpenPanels().iterator(); i.hasNext();) {
            ((NewswirePanel) i.next()).onRefresh();
        }
    }
}
