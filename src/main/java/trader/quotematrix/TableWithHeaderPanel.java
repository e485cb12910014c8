/*
 * Stacks a table's header above the table in one panel, whose preferred height is raised to the
 * column layout's cell height when that is larger.
 */
package trader.quotematrix;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

class TableWithHeaderPanel extends JPanel
{
	final ColumnLayout layout;

	TableWithHeaderPanel(ColumnLayout layout, QuoteMatrixTable table)
	{
		super(new BorderLayout());
		this.layout = layout;
		add(table.getTableHeader(), BorderLayout.NORTH);
		add(table, BorderLayout.CENTER);
	}

	@Override
	public Dimension getPreferredSize()
	{
		Dimension defaultPreferredSize = defaultPreferredSize();
		int cellHeight = ColumnLayout.cellHeight(this.layout);
		// Width stays the panel's own preference; e.g. a default height of 180 with a cell height
		// of 240 reports 240.
		if (cellHeight > defaultPreferredSize.height)
			defaultPreferredSize.height = cellHeight;
		return defaultPreferredSize;
	}

	private Dimension defaultPreferredSize()
	{
		return super.getPreferredSize();
	}
}
