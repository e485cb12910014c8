/*
 * Paints quote matrix cells in the table's own font; for sortable group rows it also hands the
 * group renderer the original cell bounds when painting widened them.
 */
package trader.quotematrix;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;

import veldaren.table.CellPainter;

class QuoteMatrixCellRenderer extends CellPainter
{
	QuoteMatrixCellRenderer(QuoteMatrixTable owner)
	{
	}

	@Override
	protected Font cellFont()
	{
		boolean z = QuoteMatrixSorterAlgo.SortType.bypass;
		if (!z && this.table != null)
			return table.getFont();
		return super.cellFont();
	}

	@Override
	protected void paintCell(boolean isSelected, Rectangle rectangle, int n, int i, int n2, int n3, Component component)
	{
		boolean b = QuoteMatrixSorterAlgo.SortType.bypass;
		Rectangle rectangle2 = new Rectangle(rectangle);
		// A selected cell is painted as the table's last column; an unselected one keeps the
		// passed column index n3.
		int column = isSelected ? 1 : 0;
		if (!b)
		{
			if (column == 0)
				column = n3;
			else
				column = table.getColumnCount() - 1;
		}
		super.paintCell(isSelected, rectangle, n, i, n2, column, component);
		if (!b && !(component instanceof QuoteMatrixSectionRow$SortableGroupRenderer))
			return;
		QuoteMatrixSectionRow$SortableGroupRenderer sortableGroupRenderer = (QuoteMatrixSectionRow$SortableGroupRenderer) component;
		Rectangle paintRectangle = rectangle;
		if (!b)
		{
			// The superclass call may widen rectangle; only then does the renderer get the saved
			// original bounds, and otherwise it gets null.
			paintRectangle = rectangle.width > rectangle2.width ? rectangle2 : null;
		}
		sortableGroupRenderer.origPaintRectangle(paintRectangle);
	}
}
