package jutils;

import java.awt.Component;

import javax.swing.JOptionPane;

import trader.common.tag.Tag;

/**
 * Shows the text of a tag as an information message.
 */
public class MessageUtils {
	public static void showMessage(Component parent, Tag message) {
		JOptionPane.showMessageDialog(parent, message.getText());
	}
}
