/*
 * A queued task that hands the record and ratios text captured at creation to
 * FundamentalsView.onRatiosText for the listener's view. RatiosListener queues it with
 * CommonUtils.invokeLater.
 */
package feature.company.fundamentals.logic;

import jclient.QuoteRecord;

class PortfolioController implements Runnable {

    final QuoteRecord record;
    final String text;

    final RatiosListener listener;

    PortfolioController(RatiosListener listener, QuoteRecord record, String text) {

        this.listener = listener;
        this.record = record;
        this.text = text;
    }

    public void run() {

        FundamentalsView.onRatiosText(listener.view, record, text);
    }
}
