package feature.rss.configure;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The search button, or Enter in the symbol field, searches the typed symbol.
 */
class SymbolSearchListener implements ActionListener {
	final SymbolInputPanel owner;

	SymbolSearchListener(SymbolInputPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		SymbolInputPanel.invokeNewSymbol(owner);
	}
}
