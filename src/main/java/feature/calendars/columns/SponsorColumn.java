/*
 * Left-aligned column that shows a row's footer sponsor name only when it differs from the header
 * sponsor name. The same text serves as the tooltip.
 */
package feature.calendars.columns;

import feature.calendars.content.data.Sponsor;
import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * 赞助商
 */
public class SponsorColumn extends AbstractCalendarColumn
{
	public SponsorColumn(int blankWidth) {
		super(blankWidth, true, JLabel.LEFT);
	}

	@Override
	public String getTooltipText(CalendarTable2 eventsTable, CalendarRow row, MouseEvent event)
	{
		return formatValue(row);
	}

	@Override
	public String formatValue(CalendarRow row)
	{		
		Sponsor hSp = row.getHeaderData() != null ? row.getHeaderData() : null;
		String headerSp = hSp != null ? hSp.getName() : null;
		Sponsor fSp = row.getFooterData() != null ? row.getFooterData() : null;
		String footerSp = fSp != null ? fSp.getName() : null;
		
		// Names are compared with equals. Header A with footer B shows B, and both A shows
		// nothing. A missing footer shows nothing, while a missing header with footer B shows B.
		if (footerSp == null) {
			return null;
		}else if(!footerSp.equals(headerSp)){
			return footerSp;
		}
		return null;
	}

}
