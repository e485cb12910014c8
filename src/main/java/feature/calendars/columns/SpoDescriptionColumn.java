/*
 * Left-aligned column with the entry's title prefixed by a space, with a maximum width of 360. The
 * column's formatted value also serves as its tooltip.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;

public class SpoDescriptionColumn extends AbstractEventColumn
{
	public SpoDescriptionColumn(int blankWidth) {
		super(blankWidth, true, JLabel.LEFT);
	}
	
	@Override
	public String getTooltipText(CalendarTable2 eventsTable, CalendarRow row, MouseEvent event)
	{
		return formatValue(row);
	}

	@Override
	public String getEventText(CalendarRow row)
	{
		// A null row, or a row without entry data, yields null.
		if(row != null && row.getEntryData() != null){
			return " " + row.getEntryData().getTitle();
		}
		return null;
	}

	@Override
	public int getMaxWidth()
	{
		return 360;
	}

}
