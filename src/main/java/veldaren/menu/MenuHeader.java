package veldaren.menu;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * A section title of a menu: a bold item that cannot be chosen.
 */
public class MenuHeader {
	public static JComponent create(String text) {
		JMenuItem header = new JMenuItem(text);
		header.setFont(header.getFont().deriveFont(Font.BOLD));
		header.setEnabled(false);
		return header;
	}
}
