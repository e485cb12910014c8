/*
 * Dividend column showing the payment date from the event, or from the info when no event is
 * given, under the same payment header text as the payment amount column.
 */
package feature.calendars.columns;

import feature.calendars.content.data.DividendEvent;
import feature.calendars.content.data.DividendInfo;

import javax.swing.SwingConstants;

import trader.common.tag.HeaderTags;

public class DividendPaymentDateColumn extends AbstractDividendsColumn {

    @Override
    public String getHeaderText() {
        return HeaderTags.PAYMENT.getText();
    }

    public DividendPaymentDateColumn(int maxWidth) {
        super(maxWidth, false, SwingConstants.LEFT);
    }

    @Override
    public String formatDividend(DividendEvent event, DividendInfo info) {
        // Null only when both event and info are null; the chosen source's payment date object
        // must be non-null.
        return (event != null) ? formatDate(event.getPaymentDate().getValue()) : (info != null) ? formatDate(info.getPaymentDate().getValue()) : null;
    }
}
