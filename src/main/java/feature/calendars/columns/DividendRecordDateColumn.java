/*
 * Dividend column showing the record date from the event, or from the info when no event is given,
 * left-aligned under the record date header.
 */
package feature.calendars.columns;

import feature.calendars.content.data.DividendEvent;
import feature.calendars.content.data.DividendInfo;

import javax.swing.SwingConstants;

import trader.common.tag.HeaderTags;

public class DividendRecordDateColumn extends AbstractDividendsColumn {

    @Override
    public String getHeaderText() {
        return HeaderTags.RECORD_DATE.getText();
    }

    public DividendRecordDateColumn(int maxWidth) {
        super(maxWidth, false, SwingConstants.LEFT);
    }

    @Override
    public String formatDividend(DividendEvent event, DividendInfo info) {
        // Null only when both event and info are null; the chosen source's record date object must
        // be non-null.
        return (event != null) ? formatDate(event.getRecordDate().getValue()) : (info != null) ? formatDate(info.getRecordDate().getValue()) : null;
    }
}
