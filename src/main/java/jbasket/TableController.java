package jbasket;

import java.awt.Window;

import javax.swing.JTable;

import jclient.ClientContext;

/**
 * Controls a table of a window: its data comes from the program, its rows from the table.
 */
public abstract class TableController {
	protected abstract ClientContext getData();

	protected abstract JTable getTable();

	public abstract Window getWindow();

	/** The selected row of the table; -1 for none. */
	public int getSelectedRow() {
		return getTable().getSelectedRow();
	}
}
