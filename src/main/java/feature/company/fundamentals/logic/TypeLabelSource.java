/*
 * Formats the raw type from the quote's market data details through the quote's own formatter,
 * which also receives the quote. The result is reported under the TYPE tag, with no selector.
 */
package feature.company.fundamentals.logic;

import feature.selector.SelectorOption;

import jclient.QuoteRecord;

import trader.common.tag.Tag;
import trader.common.tag.Tags;

/**
 * Provides the formatted type label.
 */
class TypeLabelSource implements FieldProvider {

    public Tag getTagType() {
        return Tags.TYPE;
    }

    public String formatLabel(QuoteRecord quote) {

        return quote.getFormatter().formatType(quote.getMarketData().getDetails().getType(), quote);
    }

    public SelectorOption getSelector() {
        return null;
    }
}
