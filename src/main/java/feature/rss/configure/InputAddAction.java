package feature.rss.configure;

import java.awt.event.ActionEvent;

import trader.action.LabeledAction;

/**
 * Takes the contract selected in the editor's list out of it (enabled while one is selected).
 */
class InputAddAction extends LabeledAction {
	final SymbolInputPanel owner;

	InputAddAction(SymbolInputPanel owner, String label) {
		super(label);
		this.owner = owner;
	}

	public void perform(ActionEvent e) {
		TickerSymbolEditor.invokeDeleteSelected(owner.owner);
	}
}
