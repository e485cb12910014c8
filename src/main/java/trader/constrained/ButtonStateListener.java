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
		// OK is disabled while "do not ask again" is checked.
		ConstrainedOptionDialog.getOkButton(dialog).setEnabled(!ConstrainedOptionDialog.getCheckBox(dialog).isChecked());
	}
}
