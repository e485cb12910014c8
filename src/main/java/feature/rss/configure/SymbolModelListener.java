package feature.rss.configure;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The list of contracts changed: the input panel hears which contract is selected now.
 */
class SymbolModelListener implements TableModelListener {
	final TickerSymbolEditor owner;

	SymbolModelListener(TickerSymbolEditor owner) {
		this.owner = owner;
	}

	public void tableChanged(TableModelEvent e) {
		SymbolInputPanel panel = TickerSymbolEditor.getInputPanel(owner);
		if (panel != null) {
			panel.setSelectedSymbol(TickerSymbolEditor.invokeGetSelected(owner));
		}
	}
}
