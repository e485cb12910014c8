/*
 * Column with the restated value of an economic row, under the restated header, with its marker
 * shown. The percent form is tried first, then the low/high range, and both are formatted with the
 * row's unit.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarUtils;
import feature.calendars.ui.EconomicsRow;
import trader.common.tag.HeaderTags;

/**
 * 修正值
 */
public class EconomicsRestatedColumn extends AbstractEconomicsColumn
{
	public EconomicsRestatedColumn(int blankWidth) {
		super(blankWidth, true);
	}

	@Override
	public String getEconomicText(EconomicsRow row)
	{
		// The percent branch takes precedence over the range branch, and when neither applies the
		// cell gets null.
		if(CalendarUtils.isMissingValue(row.getRestatedPercent())) {
			return formatPercent(row.getRestatedPercent(), row.getUnit());
		}else if(CalendarUtils.isMissingValue(row.getRestatedLow()) && CalendarUtils.isMissingValue(row.getRestatedHigh())) {
			return formatRange(row.getRestatedLow(), row.getRestatedHigh(), row.getUnit());
		}
		return null;
	}
	
	@Override
	protected boolean isMarkerShown() {
		return true;
	}

	@Override
	public String getHeaderText()
	{
		return HeaderTags.RESTATED.getText();
	}

}
