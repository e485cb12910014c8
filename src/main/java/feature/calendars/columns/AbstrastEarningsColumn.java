/*
 * Base for earnings columns: formatValue calls the subclass's getEarningsText only for EarningsRow
 * rows and returns null for any other row, including null.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.EarningsRow;

import javax.swing.SwingConstants;

public abstract class AbstrastEarningsColumn extends AbstractCalendarColumn {

    /**
     * The constructors chain down to width 40, selection visible and left alignment, each filling
     * in the defaults the caller left out.
     */
    AbstrastEarningsColumn() {
        this(40);
    }

    AbstrastEarningsColumn(int maxWidth) {
        this(maxWidth, false);
    }

    AbstrastEarningsColumn(int maxWidth, boolean selectionInvisible) {
        this(maxWidth, selectionInvisible, SwingConstants.LEFT);
    }

    AbstrastEarningsColumn(int maxWidth, boolean selectionInvisible, int alignment) {
        super(maxWidth, selectionInvisible, alignment);
    }

    public abstract String getEarningsText(EarningsRow row);

    @Override
    public String formatValue(CalendarRow row) {
        return row instanceof EarningsRow ? getEarningsText((EarningsRow) row) : null;
    }
}
