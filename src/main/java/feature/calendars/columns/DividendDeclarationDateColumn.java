/*
 * Dividend column showing the declaration date, taken from the event when one is given and
 * otherwise from the info.
 */
package feature.calendars.columns;

import feature.calendars.content.data.DividendEvent;
import feature.calendars.content.data.DividendInfo;

import javax.swing.SwingConstants;

import trader.common.tag.HeaderTags;

public class DividendDeclarationDateColumn extends AbstractDividendsColumn {

    @Override
    public String getHeaderText() {
        return HeaderTags.DECLARATION_DATE.getText();
    }

    public DividendDeclarationDateColumn(int maxWidth) {
        super(maxWidth, false, SwingConstants.LEFT);
    }

    @Override
    public String formatDividend(DividendEvent event, DividendInfo info) {
        // The chosen source's declaration date object must be non-null, since getValue is called
        // on it directly. The result is null only when both event and info are null.
        return (event != null) ? formatDate(event.getDeclarationDate().getValue()) : (info != null) ? formatDate(info.getDeclarationDate().getValue()) : null;
    }
}
