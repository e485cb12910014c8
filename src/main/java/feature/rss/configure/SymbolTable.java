/*
 * Lists the editor's contracts. On each selection change, after the base table has handled the
 * event, it pushes the editor's selected contract into the editor's input panel.
 */
package feature.rss.configure;

import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableColumnModel;

import jtable.basic.BaseTable;
import jtable.basic.TableContext;

/**
 * The editor's list of contracts; the input panel hears which contract is selected.
 */
class SymbolTable extends BaseTable {
	final TickerSymbolEditor owner;

	SymbolTable(TickerSymbolEditor owner, TableContext model, TableColumnModel columns) {
		super(model, columns);
		this.owner = owner;
	}

	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);
		// A null owner, or an editor with no input panel yet, leaves the panel unchanged.
		SymbolInputPanel panel = owner == null ? null : TickerSymbolEditor.getInputPanel(owner);
		if (panel != null) {
			panel.setSelectedSymbol(TickerSymbolEditor.invokeGetSelected(owner));
		}
	}
}
