/*
 * Holds one quote record and, when run, passes it to FundamentalsView.onQuoteUpdate for the
 * listener's view.
 */
package feature.company.fundamentals.logic;

import jclient.QuoteRecord;

class QuoteUpdateTask implements Runnable {

    final QuoteRecord record;

    final QuoteUpdateListener listener;

    QuoteUpdateTask(QuoteUpdateListener listener, QuoteRecord record) {

        this.listener = listener;
        this.record = record;
    }

    public void run() {

        FundamentalsView.onQuoteUpdate(listener.view, record);
    }
}
