/*
 * Dividend column showing the event's payment amount with its currency symbol under the payment
 * header.
 */
package feature.calendars.columns;

import feature.calendars.content.data.DividendEvent;
import feature.calendars.content.data.DividendInfo;

import trader.common.tag.HeaderTags;

public class DividendAmountPaymentColumn extends AbstractDividendsColumn {

    @Override
    public String getHeaderText() {
        return HeaderTags.PAYMENT.getText();
    }

    /**
     * Uses the superclass's no-argument constructor, so width and alignment are whatever that
     * sets.
     */
    public DividendAmountPaymentColumn() {
    }

    public DividendAmountPaymentColumn(int maxWidth) {
        super(maxWidth);
    }

    @Override
    public String formatDividend(DividendEvent event, DividendInfo info) {
        // Null without an event or without a payment amount; the info argument is ignored.
        return (event != null) && (event.getPaymentAmount() != null) ? formatPriceWithSymbol(event.getPaymentAmount().getAmount(), event.getPaymentAmount().getCurrency()) : null;
    }
}
