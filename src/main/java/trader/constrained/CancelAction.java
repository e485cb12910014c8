package trader.constrained;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

/**
 * The Cancel button of the option dialog: closes it with no choice.
 */
class CancelAction extends TagAction {
	final ConstrainedOptionDialog dialog;

	CancelAction(ConstrainedOptionDialog dialog, Tag tag) {
		super(tag);
		this.dialog = dialog;
	}

	@Override
	public void onAction(ActionEvent evt) {
		ConstrainedOptionDialog.triggerCancel(dialog);
	}
}
