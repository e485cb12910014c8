/*
 * Column with the split ratio from the dividend info, using the superclass defaults apart from the
 * blank width.
 */
package feature.calendars.columns;

import feature.calendars.content.data.DividendEvent;
import feature.calendars.content.data.DividendInfo;

public class SplitRatioColumn extends AbstractDividendsColumn
{
	public SplitRatioColumn() {
	}

	public SplitRatioColumn(int blankWidth) {
		super(blankWidth);
	}

	@Override
	public String formatDividend(DividendEvent event, DividendInfo dividend)
	{
		// The event argument is ignored, and a null dividend gives null.
		if (dividend != null) return formatRatio(dividend.getSplitRatio());
		return null;
	}

}
