package com.ib.chart.gui;

import java.awt.Color;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

import jclient.ClientContext;

import com.ib.chart.ChartWindow;

/**
 * The floating tooltip of a chart window: the values of the bar under the mouse.
 */
public class ChartToolTipFrame extends JWindow {
	private final JLabel label = new JLabel();
	private final String slot;

	public ChartToolTipFrame(ClientContext client, String slot, ChartWindow window) {
		super(window);
		this.slot = slot;
		label.setOpaque(true);
		label.setBackground(new Color(0xff, 0xff, 0xe0));
		label.setBorder(BorderFactory.createLineBorder(Color.gray));
		getContentPane().add(label);
		setFocusableWindowState(false);
	}

	/** Shows the text at the screen point. */
	public void show(String text, Point screen) {
		label.setText(text);
		pack();
		setLocation(screen.x + 12, screen.y + 12);
		setVisible(true);
	}

	public String getText() {
		return label.getText();
	}

	public void clear() {
		label.setText("");
		setVisible(false);
	}

	public void destroy() {
		clear();
		dispose();
	}
}
