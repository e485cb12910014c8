package feature.rss.tabable;

import java.util.Set;

import belvalio.AbstractContent;

import jclient.ConidEx;
import jclient.Record;

import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * A tab that shows the news of a set of contracts.
 */
public abstract class TabableWindow extends Tabable {
    protected TabableWindow(AbstractContent content) {
        super(content);
    }

    /** Adds the news of the contracts (Records). */
    public abstract void addHeadlines(Set records);

    /** True when the tab shows the news of the contract. */
    public abstract boolean contains(Record record);

    /** The contracts whose news the tab shows. */
    public abstract ConidEx[] getConidExs();

    /** Selects the tab and brings its frame to the front. */
    public void activate() {
        bringToFront();
    }

    /** The frame that holds the tab, or null. */
    public TabWindow getWindow() {
        return getFrame();
    }
}
