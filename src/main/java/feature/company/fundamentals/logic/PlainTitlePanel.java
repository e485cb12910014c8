/*
 * Supplies the bid and ask label under the BID_ASK tag from the quote's market data details, and
 * offers no selector.
 */
package feature.company.fundamentals.logic;

import feature.selector.SelectorOption;

import jclient.QuoteRecord;

import trader.common.tag.Tag;
import trader.common.tag.Tags;

class PlainTitlePanel implements FieldProvider {

    public Tag getTagType() {
        return Tags.BID_ASK;
    }

    public String formatLabel(QuoteRecord quote) {

        String bid = quote.getMarketData().getDetails().getBid();
        String ask = quote.getMarketData().getDetails().getAsk();

        // A bid of "10.5" and an ask of "10.6" give "10.5x10.6". A null on either side gives null.
        return bid != null && ask != null ? bid + "x" + ask : null;
    }

    public SelectorOption getSelector() {
        return null;
    }
}
