/*
 * Updates the dialog's selection when one of its option radio buttons fires.
 */
package trader.constrained;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

class OptionRadioListener implements ActionListener {
	final ConstrainedOptionDialog dialog;
	final JRadioButton button;
	final ConstrainedFrameOption option;

	OptionRadioListener(ConstrainedOptionDialog dialog, JRadioButton button, ConstrainedFrameOption option) {
		this.dialog = dialog;
		this.button = button;
		this.option = option;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		// A selected button stores its own option; otherwise the current selection is written back
		// unchanged.
		ConstrainedOptionDialog.setSelected(dialog, this.button.isSelected() ? option : ConstrainedOptionDialog.getSelectedFrom(dialog));
	}

}
