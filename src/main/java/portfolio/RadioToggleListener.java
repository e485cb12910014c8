/*
 * Acts only when the model chooser is empty. It forces the create option on. It enables the apply
 * button and the existing option only when the default option is not selected.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RadioToggleListener implements ActionListener {

	final InvestOptionsPanel owner;

	RadioToggleListener(InvestOptionsPanel pFormH) {
		this.owner = pFormH;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (InvestOptionsPanel.getModelChooser(owner).getItemCount() != 0) {
			return;
		}
		InvestOptionsPanel.getCreateOption(owner).setSelected(true);
		InvestOptionsPanel.getApplyButton(owner).setEnabled(!InvestOptionsPanel.getDefaultOption(owner).isSelected());
		InvestOptionsPanel.getExistingOption(owner).setEnabled(!InvestOptionsPanel.getDefaultOption(owner).isSelected());
	}

};
