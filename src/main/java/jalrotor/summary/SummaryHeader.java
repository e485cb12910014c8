/*
 * Takes each header tooltip from the summary table's layout and falls back to the base header's
 * tooltip when the layout gives none.
 */
package jalrotor.summary;

import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

import jtable.basic.BasicTableHeader;

/**
 * Table header that takes its tooltips from the summary table's columns.
 */
class SummaryHeader extends BasicTableHeader {
	final SummaryTable table;
	
	SummaryHeader(SummaryTable table, TableColumnModel model) {
		super(model);
		this.table = table;
	}

	@Override
	public String getToolTipText(MouseEvent evt) {
		if (jalrotor.base.ToolTips.isEnabled(evt)) {
			int col = columnAtPoint(evt.getPoint());
			String str = null;
			// columnAtPoint returns -1 off any column. The view index is converted because the
			// layout is asked by model index, and columns may be reordered.
			if (col >= 0) {
				str = table.layout.getColumnToolTip(
						table.convertColumnIndexToModel(col));
			}
			str = (str != null) ? str : super.getToolTipText(evt);
			return str;
		}
		// With tooltips turned off, no tooltip is shown.
		return null;
	}
}
