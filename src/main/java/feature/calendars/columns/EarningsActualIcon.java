/*
 * Icon whose size follows the tooltip icon that EarningsActualColumn.getTooltipIcon returns for
 * the held column. Width and height are looked up on every call, and painting draws nothing.
 */
package feature.calendars.columns;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Icon adapter
 */
class EarningsActualIcon implements Icon
{
	final EarningsActualColumn actualColumn;
	
	EarningsActualIcon(EarningsActualColumn actualColumn)
	{
		this.actualColumn = actualColumn;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
	}

	@Override
	public int getIconWidth()
	{
		return EarningsActualColumn.getTooltipIcon(actualColumn).getIconWidth();
	}

	@Override
	public int getIconHeight()
	{
		return EarningsActualColumn.getTooltipIcon(actualColumn).getIconHeight();
	}
	
}
