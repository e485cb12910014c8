/*
 * Decides whether fundamentals must be requested for a record. On the context's first update it
 * checks the fundamentals cache for a snapshot and clears the first-update flag. After that it
 * checks the cache for data. A miss in either case calls requestData(record, true).
 */
package feature.company.fundamentals.logic;

import jclient.QuoteRecord;

class PermissionCheckTask implements Runnable {

    final QuoteRecord record;
    final DataCallbackHandler handler;

    PermissionCheckTask(DataCallbackHandler handler, QuoteRecord record) {

        this.handler = handler;
        this.record = record;
    }

    public void run() {

        boolean available = FundamentalsContext.isFirstUpdate(this.handler.context);
        if (available) {
            available = FundamentalsContext.client().getMarketDataServices().getFundamentalsCache().hasSnapshot(this.record);
            if (!available)
                this.handler.context.requestData(this.record, true);
            // The flag is cleared whether or not a request was made, so later updates take the
            // hasData path until the flag is set again.
            FundamentalsContext.setFirstUpdate(this.handler.context, false);
            return;
        }
        available = FundamentalsContext.client().getMarketDataServices().getFundamentalsCache().hasData(this.record);
        if (!available)
            this.handler.context.requestData(this.record, true);
    }
}
