package feature.calendars.ui;

import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A cell renderer of text with an icon that marks more detail (a tooltip on click); it tells
 * whether a mouse event hit the icon of its cell.
 */
public class CalendarCellRenderer extends DefaultTableCellRenderer {
	public CalendarCellRenderer(Icon icon) {
		putClientProperty("noDistinctFg", Boolean.TRUE);
	}

	/**
	 * Whether the event (on a table) is over the icon of its cell as this renderer lays the cell
	 * out; over a cell with blank text, the whole cell counts.
	 */
	public boolean isIconHit(MouseEvent e, boolean blank) {
		if (!(e.getComponent() instanceof JTable)) {
			return false;
		}
		JTable table = (JTable) e.getComponent();
		Point p = e.getPoint();
		int row = table.rowAtPoint(p);
		int column = table.columnAtPoint(p);
		if (row < 0 || column < 0) {
			return false;
		}
		table.prepareRenderer(this, row, column);
		Rectangle cell = table.getCellRect(row, column, false);
		if (blank) {
			return cell.contains(p);
		}
		if (getIcon() == null) {
			return false;
		}
		Insets in = getInsets();
		Rectangle view = new Rectangle(cell.x + in.left, cell.y + in.top, cell.width - in.left - in.right, cell.height - in.top - in.bottom);
		Rectangle iconR = new Rectangle();
		Rectangle textR = new Rectangle();
		FontMetrics fm = getFontMetrics(getFont());
		SwingUtilities.layoutCompoundLabel(this, fm, getText(), getIcon(), getVerticalAlignment(), getHorizontalAlignment(),
				getVerticalTextPosition(), getHorizontalTextPosition(), view, iconR, textR, getIconTextGap());
		return iconR.contains(p);
	}
}
