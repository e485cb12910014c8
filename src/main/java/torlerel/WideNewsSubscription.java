/*
 * A tag subscription for wide news whose entry label is a comma-separated list of news tags
 * gathered from its subscribers. The tag set is kept in selected and rebuilt only when
 * createSubscription is called with refresh. Calls without refresh reuse the last collected set.
 * It always reports itself as active.
 */
package torlerel;

import feature.rss.reuters.ReutersNews;

import java.util.HashSet;
import java.util.Set;

import jccp.MarketDataType;

import jclient.Record;
import jclient.SubscriptionEntry;

import rallero.Subscriber;

public class WideNewsSubscription extends TagTick {
    private final HashSet selected = new HashSet();

    WideNewsSubscription(TickContext tickSource, TorleRelBase tickBase) {
        // The null label is not used by this class's entries, which carry the joined tag list
        // instead.
        super(tickSource, tickBase, null, new HashSet());
    }

    @Override
    public synchronized boolean isActive() {
        return true;
    }

    @Override
    public SubscriptionEntry createSubscription(Record r, final MarketDataType defaultUsage, final boolean refresh) {
        // on refresh the tags are collected again from the current subscribers
        HashSet tags = refresh ? collectSubscribers() : selected;
        // Copying into selected keeps the set for later calls without refresh; before the first
        // refresh it is empty and the list is an empty string.
        if (refresh) {
            selected.clear();
            selected.addAll(tags);
        }
        StringBuilder list = new StringBuilder();
        // Tags are joined with commas, so tags A and B give "A,B", in the HashSet's iteration
        // order.
        for (String tag : (HashSet<String>) tags) {
            if (list.length() > 0) {
                list.append(",");
            }
            list.append(tag);
        }
        final SubscriptionEntry entry = new SubscriptionEntry(this,
                r,
                getHandler().getExchangeCode(r),
                getHandler().getTickType(r),
                getHandler().getFeatureFor(r),
                getHandler().getBookType(),
                getHandler().getDisplayName(),
                getHandler().getCombo(r),
                r.getSymbol(),
                r.getCurrency(),
                r.getExpiry(),
                r.getStrike(),
                list.toString(),
                false,
                defaultUsage);
        entry.setDisabled(false);
        if (hasFallback(defaultUsage) && entry.getFallback() == null) {
            entry.setFallback(getFallback(defaultUsage));
        }
        return entry;
    }

    /**
     * Collects the union of the tags the news helper returns for each current subscriber; a tag
     * shared by several subscribers appears once.
     */
    private HashSet collectSubscribers() {
        HashSet result = new HashSet();
        for (Subscriber subscriber : (Set<Subscriber>) getSubscribers()) {
            result.addAll(ReutersNews.getTags(subscriber));
        }
        return result;
    }
}
