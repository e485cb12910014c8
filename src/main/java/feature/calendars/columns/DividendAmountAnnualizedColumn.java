/*
 * Dividend column showing the event's annualized amount with its currency symbol under the
 * annualized amount header.
 */
package feature.calendars.columns;

import feature.calendars.content.data.DividendEvent;
import feature.calendars.content.data.DividendInfo;

import trader.common.tag.HeaderTags;

public class DividendAmountAnnualizedColumn extends AbstractDividendsColumn {

    @Override
    public String getHeaderText() {
        return HeaderTags.ANNUALIZED_AMOUNT.getText();
    }

    public DividendAmountAnnualizedColumn(int width) {
        super(width, true);
    }

    @Override
    public String formatDividend(DividendEvent event, DividendInfo info) {
        // Null when there is no event or it has no annualized amount; the info argument is not
        // used.
        return (event != null) && (event.getAnnualizedAmount() != null) ? formatPriceWithSymbol(event.getAnnualizedAmount().getAmount(), event.getAnnualizedAmount().getCurrency()) : null;
    }
}
