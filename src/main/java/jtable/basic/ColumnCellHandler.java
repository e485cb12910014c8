package jtable.basic;

import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 * Interface for classes that provide a way to decorate the cell or
 * set column-specific tooltip text.
 */
public interface ColumnCellHandler
{
	/**
	 * Shared handler that decorates nothing and gives no tooltip text; implementations can fall
	 * back to it.
	 */
	static final ColumnCellHandler DEFAULT = new NoOpColumnCellHandler();

    public void decorateComponent(TableContext ctx, Object rawValue, Component prepareResult, IColumn col);

    public String getTooltipText(TableContext ctx, Object rawValue, MouseEvent me, IColumn col);
}
