/*
 * A labeled action whose perform hands its editor to TickerSymbolEditor.invokeDiscard; its label
 * comes from whoever builds it.
 */
package feature.rss.configure;

import java.awt.event.ActionEvent;

import trader.action.LabeledAction;

/**
 * Closes the editor's dialog without saving.
 */
class EditorRemoveAction extends LabeledAction {
	final TickerSymbolEditor owner;

	EditorRemoveAction(TickerSymbolEditor owner, String label) {
		super(label);
		this.owner = owner;
	}

	public void perform(ActionEvent e) {
		TickerSymbolEditor.invokeDiscard(owner);
	}
}
