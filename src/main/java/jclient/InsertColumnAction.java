/*
 * Menu action labelled with a column's display name that inserts that column into the owner's
 * table at the index the owner reports.
 */
package jclient;

import java.awt.event.ActionEvent;

import jcolumn.Column;

class InsertColumnAction extends trader.action.CloseAction {

	Column column;
	final ColumnChooser owner;

	public InsertColumnAction(ColumnChooser owner, Column column) {
		super(column.getDisplayName());
		this.owner = owner;
		this.column = column;
	}

	public void actionPerformed(ActionEvent e) {
		owner.getTable().insertColumn(column, ColumnChooser.insertIndexOf(owner));
	}
}
