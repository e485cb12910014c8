package trader.constrained;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

class CancelAction2 extends TagAction {
	final ConstrainedOptionDialog dialog;

	CancelAction2(ConstrainedOptionDialog dialog, Tag tag) {
		super(tag);
		this.dialog = dialog;
	}

	@Override
	public void onAction(ActionEvent evt) {
		// Runs the OK path, and does nothing while the OK button is disabled.
		if (ConstrainedOptionDialog.getOkButton(dialog).isEnabled())
			ConstrainedOptionDialog.triggerOk(dialog);
	}
}
