/*
 * Formats a record's change against its reference price as a signed percent in parentheses. An
 * empty record gives null.
 */
package feature.company.fundamentals.logic;

import jclient.QuoteRecord;
import jclient.record.ChangeMode;

import jutils.CommonUtils;

/**
 * Formats the percent change in parentheses.
 */
public class PercentChangeFormatter implements ValueFormatter {

    public String formatValue(jclient.Record trader) {
        QuoteRecord record = (QuoteRecord) trader;

        String last;
        if (QuoteRecord.isEmpty(record))
            return null;
        last = record.getMarketData().getChange(record.getReferencePrice()).format(ChangeMode.PERCENT_WITH_SIGN);
        // If format returns "+1.25%", the result is "(+1.25%)". Null or empty text gives null.
        return CommonUtils.isNotEmpty(last) ? String.format("(%s)", last) : null;
    }
}
