/*
 * Left-aligned column with an empty header that shows the entry's title, with a maximum width of
 * 175. The text is repeated as an HTML tooltip.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import jutils.StringUtils;

public class EventNameColumn extends AbstractEventColumn
{
	public EventNameColumn(int blankWidth) {
		super(blankWidth, true, JLabel.LEFT);
	}

	@Override
	public String getHeaderText() {
		return "";
	}
	
	@Override
	public int getMaxWidth() {
		return 175;
	}
	
	@Override
	public String getTooltipText(CalendarTable2 eventsTable, CalendarRow row, MouseEvent event)
	{
		String tooltip = formatValue(row);
		// Null text gives no tooltip. Otherwise the text is wrapped with a width of 80 inside html
		// tags, so long titles can span several lines.
		if(tooltip != null){
			tooltip = "<html>" + StringUtils.wrap(tooltip, 80, false) + "</html>";
		}
		return tooltip;
	}

	@Override
	public String getEventText(CalendarRow row) {
		return row.getEntryData().getTitle();
	}

}
