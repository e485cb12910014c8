/*
 * The default ColumnCellHandler leaves each cell component unchanged and gives no tooltip,
 * returning null.
 */
package jtable.basic;

import java.awt.Component;
import java.awt.event.MouseEvent;

class NoOpColumnCellHandler
	implements ColumnCellHandler
{
	public void decorateComponent(TableContext ctx, Object rawValue, Component c, IColumn col) {
		return;
	}

	public String getTooltipText(TableContext ctx, Object rawValue, MouseEvent me, IColumn col) {
		return null;
	}
}
