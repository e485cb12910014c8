/*
 * Left-aligned column with the ex-distribution date, taken from the dividend info, under its
 * matching header.
 */
package feature.calendars.columns;

import feature.calendars.content.data.CalendarDate;
import feature.calendars.content.data.DividendEvent;
import feature.calendars.content.data.DividendInfo;

import javax.swing.JLabel;

import trader.common.tag.HeaderTags;

public class ExDistributionDateColumn extends AbstractDividendsColumn
{
	/**
	 * This form passes no settings and relies on the superclass's no-argument constructor.
	 */
	public ExDistributionDateColumn() {
	}
	
	public ExDistributionDateColumn(int blankWidth) {
		super(blankWidth, false, JLabel.LEFT);
	}

	@Override
	public String formatDividend(DividendEvent event, DividendInfo dividend)
	{
		// A null dividend and a null ex-distribution date both give null.
		if (dividend != null) {
			CalendarDate calDate = dividend.getExDistributionDate();
			if (calDate != null) {
				return formatDate(calDate.getDate());
			}
		}
		return null;
	}

	@Override
	public String getHeaderText()
	{
		return HeaderTags.EX_DISTRIBUTION_DATE.getText();
	}
	
}
