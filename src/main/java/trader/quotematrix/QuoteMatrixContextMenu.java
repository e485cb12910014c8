/*
 * Builds the right-click menu for a QuoteMatrixTable. The header part holds a column menu, and the
 * body adds a configure item after the base class's items. Before each showing, the column under
 * the mouse is passed to the column menu so its contents match the clicked cell. Both extra items
 * are created on first use and reused for every later showing.
 */
package trader.quotematrix;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import feature.configure.plugins.custom.panel.ConfigurePanelLauncher;

import jclient.popup.TablePopupMenu;

import jcolumn.Column;

import trader.action.CloseAction;
import trader.common.data.table.DataTable;
import trader.common.tag.HeaderTags;

class QuoteMatrixContextMenu extends TablePopupMenu {

	private QuoteUpdateListener columnMenu;
	private JMenuItem sortItem;

	QuoteMatrixContextMenu(QuoteMatrixTable table, CloseAction action) {
		super(table, action);
	}

	public QuoteMatrixTable getTable() {
		return (QuoteMatrixTable) super.getDataTable();
	}

	@Override
	protected void populateHeader() {
		getPopup().add(getColumnMenu());
	}

	@Override
	protected void populate() {
		super.populate();
		addItem(getSortItem());
	}

	private QuoteUpdateListener getColumnMenu() {
		if (columnMenu == null) {
			columnMenu = new QuoteUpdateListener(false);
		}
		return columnMenu;
	}

	private JMenuItem getSortItem() {
		if (sortItem == null) {
			// The configure item is built from the settings of the table's page, which this line
			// requires to be a QuoteMatrixColumn.
			sortItem = ConfigurePanelLauncher.of(((QuoteMatrixColumn) getTable().page()).getSettings()).createMenuItem(HeaderTags.CONFIGURE);
		}
		return sortItem;
	}

	@Override
	protected void beforeShow(MouseEvent me) {
		super.beforeShow(me);
		int row = rowAt(me);
		int col = columnAt(me);

		Column column = getColumn(row, col);
		getColumnMenu().update(getTable(), column);
	}

	protected Column getColumnAt(Point point) {
		// Builds a click event at the given point so the same rowAt and columnAt lookups used for
		// real mouse events can resolve it. The event has no modifiers, a click count of 1 and is
		// not a popup trigger.
		MouseEvent me = new MouseEvent(getTable(), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, point.x, point.y, 1, false);
		int row = rowAt(me);
		int col = columnAt(me);

		return getColumn(row, col);
	}

	@Override
	public DataTable getDataTable() {
		return getTable();
	}

}
