/*
 * Holds a record and its parsed ratios and, when run, passes them to FundamentalsView.onRatios for
 * the listener's view. RatiosListener queues it after clearing the loading flag.
 */
package feature.company.fundamentals.logic;

import feature.company.ratios.RatiosQuote;

import jclient.QuoteRecord;

class RatiosUpdateTask implements Runnable {

    final QuoteRecord record;

    final RatiosQuote quote;

    final RatiosListener listener;

    RatiosUpdateTask(RatiosListener listener, QuoteRecord record, RatiosQuote quote) {

        this.listener = listener;
        this.record = record;
        this.quote = quote;
    }

    public void run() {

        FundamentalsView.onRatios(listener.view, record, quote);
    }
}
