/*
 * Listener for one button of an option pair. It sets the panel flag and selects its own button
 * while unselecting the other, so the pair acts like radio buttons.
 */
package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.plaf.OptionButton;

class SelectOptionTwoAction implements ActionListener {
	final OptionButton selectedButton;
	final OptionButton otherButton;
	final ToggleSettingsPanel owner;

	SelectOptionTwoAction(ToggleSettingsPanel d, OptionButton button1, OptionButton button2) {
		owner = d;
		selectedButton = button1;
		otherButton = button2;
	}

	public void actionPerformed(ActionEvent evt) {
		// A true flag makes the panel's next refresh queue its task.
		ToggleSettingsPanel.setFlag(owner, true);
		selectedButton.setSelected(true);
		otherButton.setSelected(false);
	}
}
