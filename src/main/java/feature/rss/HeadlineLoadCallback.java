package feature.rss;

import java.util.Iterator;

import feature.rss.newswire.NewswireHeadline;

import belvalio.NewswirePageContent;

import jutils.BooleanHolder;
import jutils.StringUtils;

/**
 * Runs once the subjects of one newswire are loaded: gives the page that newswire's contracts. The
 * callback that finds every newswire of the tree in the page tells the listener, once for all the
 * callbacks that share the holder.
 */
class HeadlineLoadCallback implements Runnable {
    final NewswirePageContent model;
    final NewswireHeadline headline;
    final BooleanHolder complete;
    final RatiosListener listener;

    HeadlineLoadCallback(NewswirePageContent model, NewswireHeadline headline, BooleanHolder complete,
            RatiosListener listener) {
        this.model = model;
        this.headline = headline;
        this.complete = complete;
        this.listener = listener;
    }

    public void run() {
        NewswireUtils.getProductChooserOrNull().ensureConids(headline, model.getFeedContracts());
        synchronized (complete) {
            if (complete.get()) {
                return;
            }
            for (Iterator i = NewswireUtils.getTradingSessionOrNull().getNewsModule().getHeadlineTree().getHeadlines()
                    .iterator(); i.hasNext();) {
                if (!model.getFeedContracts().containsKey(((NewswireHeadline) i.next()).getCode())) {
                    return;
                }
            }
            complete.set(true);
        }
        if (listener != null) {
            // the cache runs its tasks on a worker thread; pages are opened on the event thread
            StringUtils.invoke(new Runnable() {
                public void run() {
                    listener.contentReady(model);
                }
            });
        }
    }
}
