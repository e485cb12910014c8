/*
 * Listener for one button of an option pair. It clears the panel flag and selects its own button
 * while unselecting the other, so the pair acts like radio buttons.
 */
package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.plaf.OptionButton;

class SelectOptionOneAction implements ActionListener {
	final OptionButton selectedButton;
	final OptionButton otherButton;
	final ToggleSettingsPanel owner;

	SelectOptionOneAction(ToggleSettingsPanel d, OptionButton button1, OptionButton button2) {
		owner = d;
		selectedButton = button1;
		otherButton = button2;
	}

	public void actionPerformed(ActionEvent evt) {
		// A false flag makes the panel's next refresh skip its queued task.
		ToggleSettingsPanel.setFlag(owner, false);
		selectedButton.setSelected(true);
		otherButton.setSelected(false);
	}
}
