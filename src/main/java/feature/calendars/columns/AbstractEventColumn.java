/*
 * Base for columns that show event entries: formatValue returns null for a null row or a row
 * without an entry, and otherwise asks the subclass's getEventText for the text.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;

public abstract class AbstractEventColumn extends AbstractCalendarColumn {

    public AbstractEventColumn(int maxWidth, boolean selectionInvisible, int alignment) {
        super(maxWidth, selectionInvisible, alignment);
    }

    public AbstractEventColumn(int maxWidth, boolean selectionInvisible) {
        super(maxWidth, selectionInvisible);
    }

    public AbstractEventColumn(int maxWidth) {
        super(maxWidth);
    }

    public abstract String getEventText(CalendarRow row);

    @Override
    public String formatValue(CalendarRow row) {
        return (row != null) && (row.hasEntry()) ? getEventText(row) : null;
    }
}
