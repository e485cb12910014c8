package veldaren;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

/**
 * Makes a button of a bar and acts when it is pressed.
 */
public interface ButtonFactory {
	AbstractButton createButton();

	void onAction(ActionEvent e);

	/** The kind of button. */
	int getButtonType();
}
