/*
 * A strip with a bold title on the left and a gray status on the right, both plain labels whose
 * text callers set and read back.
 */
package com.ib.chart.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The header row of a subchart: the contract's description and the state of its data.
 */
public class HeaderBar extends JPanel {
	private final JLabel title = new JLabel();
	private final JLabel status = new JLabel();

	public HeaderBar() {
		super(new BorderLayout());
		// The empty border (1 pixel above and below, 6 at the sides) keeps both texts off the
		// edges.
		setBorder(BorderFactory.createEmptyBorder(1, 6, 1, 6));
		title.setFont(title.getFont().deriveFont(Font.BOLD));
		status.setForeground(Color.gray);
		add(title, BorderLayout.WEST);
		add(status, BorderLayout.EAST);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public String getTitle() {
		return title.getText();
	}

	public void setStatus(String text) {
		status.setText(text);
	}

	public String getStatus() {
		return status.getText();
	}

	/**
	 * Hiding the bar changes the space it takes, so the parent is revalidated to lay out again; a
	 * bar with no parent yet only changes its own visibility.
	 */
	public void setHeaderVisible(boolean visible) {
		setVisible(visible);
		if (getParent() != null)
			getParent().revalidate();
	}
}
