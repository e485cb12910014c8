package trader.constrained;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonStateListener implements ActionListener {
	final ConstrainedOptionDialog dialog;

	ButtonStateListener(ConstrainedOptionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Cancel is disabled while "do not ask again" is checked: only a choice can be remembered.
		ConstrainedOptionDialog.getCancelButton(dialog).setEnabled(!ConstrainedOptionDialog.getCheckBox(dialog).isChecked());
	}
}
