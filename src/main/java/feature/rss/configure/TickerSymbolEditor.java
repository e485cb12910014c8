/*
 * Edits a list of contract/exchange pairs, shown as a one-column table inside a dialog. The
 * constructor builds the table, an add/remove button row and a SymbolInputPanel, then asks
 * ContractResolver to resolve the initial pairs, with PairsResolvedCallback receiving the result.
 * Symbols enter through addSymbol, which skips duplicates and selects the new row, and removals
 * move the selection to a neighbouring row. onSave writes the rows back into the pairs object it
 * was given, runs onSaved only if the set differs, and disposes the dialog. The package's actions
 * and listeners reach the private members through the static invoke and get helpers.
 */
package feature.rss.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.Record;

import jfix.ArConidExchangePair;

import jtable.basic.BaseTable;
import jtable.basic.ColumnList;
import jtable.basic.TableContext;

import veldaren.ClickTarget;

import jutils.UiColors;

import trader.action.LabeledAction;
import trader.common.ComponentUtils;
import trader.common.ContractResolver;
import trader.common.tag.HeaderTags;

public class TickerSymbolEditor extends JPanel {
	
	private final BaseTable symbolTable;
	private TableContext symbolModel;
	private final SymbolInputPanel inputPanel;
	
	private final JDialog dialog;
	
	/**
	 * Pairs object supplied by the caller; onSave clears and refills this same instance.
	 */
	private final ArConidExchangePair pairs;
	/**
	 * Runs only after a save that changed the pairs.
	 */
	private final Runnable onSaved;
	
	private final LabeledAction addAction = new EditorAddAction(this, HeaderTags.TICKER_EDITOR_ADD.getText());
	private final LabeledAction removeAction = new EditorRemoveAction(this, HeaderTags.TICKER_EDITOR_REMOVE.getText());
	
	private final JButton addButton = new ClickTarget(this.addAction);
	private final JButton removeButton = new ClickTarget(this.removeAction);

	public TickerSymbolEditor(final JDialog symbolsDialog, final ArConidExchangePair initialModel, final Runnable onSaved) {
		this.dialog = symbolsDialog;
		this.pairs = initialModel;
		this.onSaved = onSaved;

		final ColumnList symbolColumnList = new ColumnList();
		symbolColumnList.add(new TickerListEditingPanel.SymbolColumn());
		
		symbolModel = new TableContext(symbolColumnList);
		((TableContext)symbolModel).addTableModelListener(new SymbolModelListener(this));

		symbolTable = new SymbolTable(this, symbolModel, ((TableContext)symbolModel).getColumnInfo().getColumnModel());
		// Mode 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedRow names the only selected
		// row.
		symbolTable.setSelectionMode(0);
		symbolTable.setBackground(UiColors.BACKGROUND);

		JScrollPane installedComponentsScrollPane = new JScrollPane(symbolTable);
		installedComponentsScrollPane.setPreferredSize(new Dimension(150, 200));
		
		ComponentUtils.adjustButton(this.addButton);
		ComponentUtils.adjustButton(this.removeButton);

		ComponentUtils.equalizeWidths(new Component[] {
			this.addButton, this.removeButton
		});
		ComponentUtils.equalizeHeights(new Component[] {
			this.addButton, this.removeButton
		});
		
		final JPanel buttonsPanel = ComponentUtils.createRow(2, new Component[] {
			this.addButton, ComponentUtils.createGap(), this.removeButton
		});
		
		// Must come after addButton and removeButton exist, because the panel's constructor adds
		// them to its button size group.
		this.inputPanel = new SymbolInputPanel(this);
		
		setLayout(new BorderLayout(10, 0));

		add(installedComponentsScrollPane, "Center");
		add(this.inputPanel, "East");
		add(ComponentUtils.wrapPanel(buttonsPanel, 5, 5, 1), "South");
		
		// Called last, so the model and table are built before PairsResolvedCallback can fill
		// them.
		loadPairs(initialModel);
	}

	private void loadPairs(final ArConidExchangePair initialModel) {
		ContractResolver.resolveAll(initialModel, false, new PairsResolvedCallback(this));
	}
	
	// Replaces the stored pairs with the table rows; the callback runs only when they changed.
	private void onSave() {
		// With mode 0, a different row count means changed. With equal counts, any row whose pair
		// is missing from the stored pairs means changed. Example: stored {A,B} and rows {A,C}
		// have equal counts, but C is missing, so changed becomes 1.
		int operationMode = mode;
		
		int changed = pairs.size();
		if (operationMode == 0) {
			changed = changed != symbolModel.getRowCount() ? 1 : 0;
		}
		
		if (operationMode == 0) {
			if (changed == 0) {
				final Iterator check = symbolModel.getRows().iterator();
				while (check.hasNext()) {
					final Record sym = (Record) check.next();
					if (!pairs.contains(sym.getConidExchange())) {
						changed = 1;
						break;
					}
				}
			}
			// Cleared only after the comparison, which has to read the old pairs.
			pairs.clear();
		}
		final Iterator itr = symbolModel.getRows().iterator();
		while (itr.hasNext()) {
			final Record r = (Record) itr.next();
			pairs.add(r.getConidExchange());
			// With a non-zero mode, only the first row is added and the method returns before the
			// callback and dispose.
			if (operationMode != 0) {
				return;
			}
		}
		if (changed != 0) {
			onSaved.run();
		}
		dialog.dispose();
	}

	private void onDiscard() {
		dialog.dispose();
	}

	/**
	 * Shared static switch read by both classes: 0 follows the normal paths, and other values take
	 * early returns. SymbolInputPanel raises it while RuntimeSwitch.enabled is set.
	 */
	public static int mode;

	/**
	 * With mode 0, a symbol already in the rows (by equals) returns false. A new symbol is
	 * appended, announced and selected, and returns true. Example: with 3 rows, the new row index
	 * is 3. A non-zero mode adds nothing and returns whether the symbol was present.
	 */
	private boolean addSymbol(Record symbol) {
		boolean isContain = symbolModel.getRows().contains(symbol);
		int operationMode = mode;
		if (operationMode == 0) {
			if (!isContain) {
				symbolModel.addRow(symbol);
		
				int row = symbolTable.getRowCount() - 1;
				symbolModel.fireTableRowsInserted(row, row);
				symbolTable.addRowSelectionInterval(row, row);
				return true;
			}
			isContain = false;
		}
		return isContain;
	}

	private void onDeleteSelected() {
		int row = this.symbolTable.getSelectedRow();
		if (row >= 0) {
			removeRow(row);
		}
	}
	
	private void onDeleteAll() {
		symbolModel.deleteAllRows();
		// After every row is removed, the deletion is announced as the range 0..0.
		symbolModel.fireTableRowsDeleted(0, 0);
	}
	
	/**
	 * After the delete, the row that slid into the same index is selected. If the last row was
	 * deleted, the one above is selected. Example: with 5 rows, deleting row 4 leaves 4 rows; 4 <
	 * 4 fails and 4-1 >= 0, so row 3 is selected. Deleting the only row selects nothing, since 0-1
	 * < 0.
	 */
	private void removeRow(int row) {
		int operationMode = mode;
		
		symbolModel.deleteRow(row);
		symbolModel.fireTableRowsDeleted(row, row);
		int i = row;
		int rowCount = symbolTable.getRowCount();
		if (operationMode == 0) {
			if (i < rowCount) {
				symbolTable.addRowSelectionInterval(row, row);
				if (operationMode == 0) {
					return;
				}
			}
			i = row;
			rowCount = 1;
		}
		if (i - rowCount >= 0) {
			symbolTable.addRowSelectionInterval(row - 1, row - 1);
		}
	}
	
	/**
	 * Returns null when nothing is selected (row -1) or the index lies beyond the model; otherwise
	 * returns the record in that row.
	 */
	private Record getSelectedSymbol() {
		int i, j = mode;
		int row = symbolTable.getSelectedRow();
		i = row;
		if (j == 0) {
			if (i < 0) 
				return null;
			i = row;
		}
		if (i < symbolModel.getRowCount()) {
			return (Record) this.symbolModel.getRows().get(row);
		}
		
		return null;
	}
	/**
	 * Static helpers through which the package's actions, listeners and the input panel reach the
	 * private members.
	 */
	static void invokeSave(TickerSymbolEditor tickerSymbolEditor) {
		tickerSymbolEditor.onSave();
	}

	static void invokeDiscard(TickerSymbolEditor tickerSymbolEditor) {
		tickerSymbolEditor.onDiscard();
	}

	static SymbolInputPanel getInputPanel(TickerSymbolEditor tickerSymbolEditor) {
		return tickerSymbolEditor.inputPanel;
	}

	static Record invokeGetSelected(TickerSymbolEditor tickerSymbolEditor) {
		return tickerSymbolEditor.getSelectedSymbol();
	}

	static TableContext getModel(TickerSymbolEditor tickerSymbolEditor) {
		return tickerSymbolEditor.symbolModel;
	}

	static void invokeDeleteSelected(TickerSymbolEditor tickerSymbolEditor) {
		tickerSymbolEditor.onDeleteSelected();
	}

	static void invokeDeleteAll(TickerSymbolEditor tickerSymbolEditor) {
		tickerSymbolEditor.onDeleteAll();
	}

	static JDialog getDialog(TickerSymbolEditor tickerSymbolEditor) {
		return tickerSymbolEditor.dialog;
	}

	static JButton getRemoveButton(TickerSymbolEditor tickerSymbolEditor) {
		return tickerSymbolEditor.removeButton;
	}

	static JButton getAddButton(TickerSymbolEditor tickerSymbolEditor) {
		return tickerSymbolEditor.addButton;
	}

	static boolean invokeAddSymbol(TickerSymbolEditor tickerSymbolEditor, Record r) {
		return tickerSymbolEditor.addSymbol(r);
	}
}
