package feature.calendars.columns;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An empty icon as large as the column's tooltip icon, so that cells without the icon keep their
 * text where the others have it.
 */
class SpacerIcon implements Icon
{
	final AbstractEconomicsColumn column;

	SpacerIcon(AbstractEconomicsColumn column)
	{
		this.column = column;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
	}

	@Override
	public int getIconWidth()
	{
		return AbstractEconomicsColumn.getTooltipIcon(column).getIconWidth();
	}

	@Override
	public int getIconHeight()
	{
		return AbstractEconomicsColumn.getTooltipIcon(column).getIconHeight();
	}
}
