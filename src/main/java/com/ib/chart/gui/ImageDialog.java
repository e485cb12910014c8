package com.ib.chart.gui;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
 * Shows a saved chart image (PNG) in a dialog of its own.
 */
public class ImageDialog extends JDialog {
	private final JLabel image;

	public ImageDialog(String path) {
		setTitle(new File(path).getName());
		ImageIcon icon = new ImageIcon(path);
		image = new JLabel(icon);
		getContentPane().add(new JScrollPane(image), BorderLayout.CENTER);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationByPlatform(true);
	}

	/** The width and height of the image shown; -1 when it could not be read. */
	public int getImageWidth() {
		return image.getIcon().getIconWidth();
	}
}
