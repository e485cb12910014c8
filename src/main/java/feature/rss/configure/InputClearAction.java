/*
 * A labeled action that reaches the editor through the input panel's owner field and calls
 * TickerSymbolEditor.invokeDeleteAll on it.
 */
package feature.rss.configure;

import java.awt.event.ActionEvent;

import trader.action.LabeledAction;

/**
 * Empties the editor's list of contracts.
 */
class InputClearAction extends LabeledAction {
	final SymbolInputPanel owner;

	InputClearAction(SymbolInputPanel owner, String label) {
		super(label);
		this.owner = owner;
	}

	public void perform(ActionEvent e) {
		TickerSymbolEditor.invokeDeleteAll(owner.owner);
	}
}
