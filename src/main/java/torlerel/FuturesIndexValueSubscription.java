/*
 * Builds the subscription entry for an index-value-by-futures tick. Most fields come from the
 * handler and the record. The extra parameter slot holds the params of the order model that the
 * handler was built with.
 */
package torlerel;

import jccp.MarketDataType;

import jclient.Record;
import jclient.SubscriptionEntry;

class FuturesIndexValueSubscription extends TorleRelSubscription {
    public FuturesIndexValueSubscription(final TickContext source, TorleRelBase tickBase) {
        super(source, tickBase);
    }

    @Override
    public SubscriptionEntry createSubscription(Record r, final MarketDataType defaultUsage, final boolean refresh) {
        // The cast in the argument list expects the handler to be an IndexValueByFuturesTick; any
        // other handler type throws ClassCastException here.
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
                ((IndexValueByFuturesTick) getHandler()).getSource().getParams(),
                false,
                defaultUsage);
        entry.setDisabled(false);
        // A fallback is attached only when one exists for this usage and the entry has none yet,
        // so an existing fallback is kept.
        if (hasFallback(defaultUsage) && entry.getFallback() == null) {
            entry.setFallback(getFallback(defaultUsage));
        }
        return entry;
    }
}
