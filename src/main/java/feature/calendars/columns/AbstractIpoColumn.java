/*
 * Base for IPO columns: formatValue passes the IPO details of the row's entry data to the
 * subclass's getIpoText, or returns null when the row has no entry data.
 */
package feature.calendars.columns;

import feature.calendars.content.data.IpoDetails;
import feature.calendars.ui.CalendarRow;

public abstract class AbstractIpoColumn extends AbstractCalendarColumn {

    public AbstractIpoColumn(int maxWidth, boolean selectionInvisible, int alignment) {
        super(maxWidth, selectionInvisible, alignment);
    }

    public AbstractIpoColumn(int maxWidth, boolean selectionInvisible) {
        super(maxWidth, selectionInvisible);
    }

    public AbstractIpoColumn(int maxWidth) {
        super(maxWidth);
    }

    /**
     * Package-private default with a maximum width of 40; formatValue expects a non-null row.
     */
    AbstractIpoColumn() {
        this(40);
    }

    public abstract String getIpoText(IpoDetails details);

    @Override
    public String formatValue(CalendarRow row) {
        return row.getEntryData() != null ? getIpoText(row.getEntryData().getIpoDetails()) : null;
    }
}
