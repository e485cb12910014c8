/*
 * A single JLabel serves as the renderer for every cell. Each call lets the table model set it up
 * for the requested cell and returns that same label, so its contents hold only until the next
 * call.
 */
package feature.calendars.columns;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jtable.basic.CellRendererModel;

/**
 * Specialized cell renderer
 */
class ColumnCellRenderer extends JLabel implements TableCellRenderer
{
	ColumnCellRenderer() {
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean isFocused, int rowIndex, int colIndex)
	{
		// The table's model must implement CellRendererModel, or this cast throws
		// ClassCastException.
		CellRendererModel model = (CellRendererModel) table.getModel();
		synchronized (table.getTreeLock())
		{
			// The view column index is converted to the model index, so columns the user has
			// reordered still get their own data.
			model.prepareRenderer(
				table, this,
				rowIndex, table.convertColumnIndexToModel(colIndex), isSelected, isFocused
			);
		}
		return this;
	}
}
