package feature.rss.configure;

import java.awt.event.ActionEvent;

import trader.action.LabeledAction;

/**
 * Saves the editor's list of contracts and closes its dialog.
 */
class EditorAddAction extends LabeledAction {
	final TickerSymbolEditor owner;

	EditorAddAction(TickerSymbolEditor owner, String label) {
		super(label);
		this.owner = owner;
	}

	public void perform(ActionEvent e) {
		TickerSymbolEditor.invokeSave(owner);
	}
}
