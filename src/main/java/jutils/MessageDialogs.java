package jutils;

import java.awt.Component;

import javax.swing.JOptionPane;

import trader.common.tag.Tag;

/**
 * Shows the text of a tag as a warning.
 */
public class MessageDialogs {
	public static void show(Component parent, Tag message) {
		JOptionPane.showMessageDialog(parent, message.getText(), null, JOptionPane.WARNING_MESSAGE);
	}
}
