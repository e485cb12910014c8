/*
 * Column with the prior value of an economic row, under the prior header, with its note shown. The
 * percent form is tried first, then the low/high range, and both are formatted with the row's
 * unit.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarUtils;
import feature.calendars.ui.EconomicsRow;
import trader.common.tag.HeaderTags;

/**
 * 前值
 */
public class EconomicsPriorColumn extends AbstractEconomicsColumn
{
	public EconomicsPriorColumn(int blankWidth) {
		super(blankWidth, true);
	}

	@Override
	public String getEconomicText(EconomicsRow row)
	{
		// The percent branch takes precedence over the range branch, and when neither applies the
		// cell gets null.
		if(CalendarUtils.isMissingValue(row.getPriorPercent())) {
			return formatPercent(row.getPriorPercent(), row.getUnit());
		}else if(CalendarUtils.isMissingValue(row.getPriorLow()) && CalendarUtils.isMissingValue(row.getPriorHigh())) {
			return formatRange(row.getPriorLow(), row.getPriorHigh(), row.getUnit());
		}
		return null;
	}
	
	@Override
	protected boolean isNoteShown() {
		return true;
	}

	@Override
	public String getHeaderText()
	{
		return HeaderTags.PRIOR.getText();
	}

}
