/*
 * Builds the date range text for a quote from its market data details, under the DATE_RANGE tag,
 * and offers no selector.
 */
package feature.company.fundamentals.logic;

import feature.selector.SelectorOption;

import jclient.QuoteRecord;

import trader.common.tag.Tag;
import trader.common.tag.Tags;

/**
 * Provides the date range label.
 */
class DateRangeLabelSource implements FieldProvider {

    public Tag getTagType() {
        return Tags.DATE_RANGE;
    }

    public String formatLabel(QuoteRecord quote) {

        String beginDate = quote.getMarketData().getDetails().getBeginDate();
        String endDate = quote.getMarketData().getDetails().getEndDate();

        // Both ends are required. Begin "A" and end "B" give "A-B", while a null on either side
        // gives null rather than a partial range.
        return beginDate != null && endDate != null ? beginDate + "-" + endDate : null;
    }

    public SelectorOption getSelector() {
        return null;
    }
}
