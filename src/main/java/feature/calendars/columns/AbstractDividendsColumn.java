/*
 * Base for dividend columns: a row's value comes from its entry data's dividend event and info,
 * leaving subclasses to format just those two.
 */
package feature.calendars.columns;

import feature.calendars.content.data.DividendEvent;
import feature.calendars.content.data.DividendInfo;
import feature.calendars.ui.CalendarRow;

public abstract class AbstractDividendsColumn extends AbstractCalendarColumn {
	
	public AbstractDividendsColumn(int width, boolean autoHide, int alignment) {
		super(width, autoHide, alignment);
	}

	public AbstractDividendsColumn(int width, boolean autoHide) {
		super(width, autoHide);
	}

	public AbstractDividendsColumn(int width) {
		super(width);
	}

	public AbstractDividendsColumn() {
		// Without arguments the column gets DEFAULT_WIDTH, no auto-hide and right alignment.
		super(DEFAULT_WIDTH);
	}

	public abstract String formatDividend(DividendEvent dividendEvent, DividendInfo dividendInfo);
	
	/**
	 * Provides a default implementation to extract the dividendEvent and info.
	 */
	@Override
	public String formatValue(CalendarRow row) {
		// A row without entry data yields null and formatDividend is not called.
		return row.getEntryData() != null ? 
			formatDividend(row.getEntryData().getDividendEvent(), row.getEntryData().getDividendInfo()) : null;
	}
}
