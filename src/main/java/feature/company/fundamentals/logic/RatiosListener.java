/*
 * Receives ratios results for a view, either parsed as a RatiosQuote or as raw text. In both cases
 * it clears the view's loading flag at once and then queues the view update through
 * CommonUtils.invokeLater. Each on-callback only delegates to the matching handle method.
 */
package feature.company.fundamentals.logic;

import feature.company.ratios.RatiosCallback;
import feature.company.ratios.RatiosQuote;

import jclient.QuoteRecord;

import jutils.CommonUtils;

class RatiosListener implements RatiosCallback {

    final FundamentalsView view;

    RatiosListener(FundamentalsView view) {

        this.view = view;
    }

    public void onRatios(QuoteRecord record, RatiosQuote quote) {

        handleRatios(record, quote);
    }

    public void handleRatios(QuoteRecord record, RatiosQuote quote) {

        // Loading is cleared on the calling thread, before the queued update reaches the view.
        FundamentalsView.setLoading(this.view, false);
        CommonUtils.invokeLater(new RatiosUpdateTask(this, record, quote));
    }

    public void onRatiosText(QuoteRecord record, String xmlData) {

        handleRatiosText(record, xmlData);
    }

    public void handleRatiosText(QuoteRecord record, String xmlData) {

        FundamentalsView.setLoading(this.view, false);

        // The text path goes through PortfolioController, which calls
        // FundamentalsView.onRatiosText.
        CommonUtils.invokeLater(new PortfolioController(this, record, xmlData));
    }
}
