/*
 * Supplies the size label under the SIZE tag by joining the bid size and ask size from the quote's
 * details, and offers no selector.
 */
package feature.company.fundamentals.logic;

import feature.selector.SelectorOption;

import jclient.QuoteRecord;

import trader.common.tag.Tag;
import trader.common.tag.Tags;

/**
 * Provides the bid and ask size label.
 */
class SizeLabelSource implements FieldProvider {

    public Tag getTagType() {
        return Tags.SIZE;
    }

    public String formatLabel(QuoteRecord quote) {

        String bid = quote.getMarketData().getDetails().getBidSize();
        String ask = quote.getMarketData().getDetails().getAskSize();

        // A bid size of "100" and an ask size of "200" give "100x200". A null on either side gives
        // null.
        return bid != null && ask != null ? bid + "x" + ask : null;
    }

    public SelectorOption getSelector() {
        return null;
    }
}
