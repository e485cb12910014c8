/*
 * Left-aligned column with the ex-dividend date, read from the dividend event; the dividend info
 * argument is ignored.
 */
package feature.calendars.columns;

import feature.calendars.content.data.DividendEvent;
import feature.calendars.content.data.DividendInfo;

import javax.swing.JLabel;

import trader.common.tag.HeaderTags;

public class ExDividendDateColumn extends AbstractDividendsColumn 
{
	public ExDividendDateColumn(int blankWidth) {
		super(blankWidth, false, JLabel.LEFT);
	}

	@Override
	public String formatDividend(DividendEvent event, DividendInfo dividend)
	{
		// A null event gives null; otherwise the event's ex-dividend date is formatted.
		if (event != null) {
			return formatDate(event.getExDividendDate().getDate());
		}
		return null;
	}

	@Override
	public String getHeaderText()
	{
		return HeaderTags.EX_DIVIDEND_DATE.getText();
	}
	
}
