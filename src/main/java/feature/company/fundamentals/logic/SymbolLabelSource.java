/*
 * Returns the quote's symbol from its market data details unchanged, under the SYMBOL tag, so a
 * null symbol passes through as null. No selector is offered.
 */
package feature.company.fundamentals.logic;

import feature.selector.SelectorOption;

import jclient.QuoteRecord;

import trader.common.tag.Tag;
import trader.common.tag.Tags;

/**
 * Provides the symbol label.
 */
class SymbolLabelSource implements FieldProvider {

    public Tag getTagType() {
        return Tags.SYMBOL;
    }

    public String formatLabel(QuoteRecord quote) {

        return quote.getMarketData().getDetails().getSymbol();
    }

    public SelectorOption getSelector() {
        return null;
    }
}
