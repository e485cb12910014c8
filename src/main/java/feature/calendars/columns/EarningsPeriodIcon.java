/*
 * Icon whose size follows the tooltip icon that EarningsPeriodColumn.getTooltipIcon returns for
 * the held column. Width and height are looked up on every call, and painting draws nothing.
 */
package feature.calendars.columns;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Icon adapter
 */
class EarningsPeriodIcon implements Icon
{
	final EarningsPeriodColumn periodColumn;
	
	EarningsPeriodIcon(EarningsPeriodColumn periodColumn)
	{
		this.periodColumn = periodColumn;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
	}

	@Override
	public int getIconWidth()
	{
		return EarningsPeriodColumn.getTooltipIcon(periodColumn).getIconWidth();
	}

	@Override
	public int getIconHeight()
	{
		return EarningsPeriodColumn.getTooltipIcon(periodColumn).getIconHeight();
	}
	
}
