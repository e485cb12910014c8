/*
 * Edits one named colour setting as a row: a label, a button for the screen colour and, when a
 * print setting is given, a button for the print colour. A button opens a colour chooser. The pick
 * is kept in this row's fields and shown as the button's background until apply writes it to the
 * settings. Reset and refresh reload both colours from the settings, which drops any pick.
 */
package com.ib.chart.settings.gui;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

import cybezo.settings.ChartColorScheme;
import cybezo.settings.ColorEditor;

import ji18n.Language;

/**
 * One colour of the colour settings: its name and its screen and print colours, each picked with a
 * button; apply writes them to the settings, reset drops the picks.
 */
class ColorEditorRow extends JPanel implements ColorEditor {
	private final ChartColorScheme.ColorSetting screen;
	private final ChartColorScheme.ColorSetting print;
	private final JButton screenButton = new JButton(" ");
	private final JButton printButton = new JButton(" ");
	/**
	 * These are pending picks; they differ from the settings only between a pick and apply or
	 * reset.
	 */
	private Color screenColor;
	private Color printColor;

	ColorEditorRow(String key, ChartColorScheme.ColorSetting screen, ChartColorScheme.ColorSetting print) {
		super(new GridLayout(1, 0));
		this.screen = screen;
		this.print = print;
		add(new JLabel(Language.get(key)));
		add(screenButton);
		if (print != null)
			add(printButton);
		screenButton.addActionListener(e -> pick(true));
		printButton.addActionListener(e -> pick(false));
		refresh();
	}

	private void pick(boolean forScreen) {
		// JColorChooser.showDialog returns null when the user cancels, so the kept colour stays as
		// it was.
		Color chosen = JColorChooser.showDialog(this, Language.get(forScreen ? "Screen_color" : "Print_color"), forScreen ? screenColor : printColor);
		if (chosen != null) {
			if (forScreen)
				setScreenColor(chosen);
			else
				setPrintColor(chosen);
		}
	}

	public void setScreenColor(Color color) {
		screenColor = color;
		screenButton.setBackground(color);
	}

	public void setPrintColor(Color color) {
		printColor = color;
		printButton.setBackground(color);
	}

	public void reset() {
		refresh();
	}

	public void apply() {
		screen.setColor(screenColor);
		// Without a print setting there is no print colour to write.
		if (print != null && printColor != null)
			print.setColor(printColor);
	}

	public void refresh() {
		setScreenColor(screen.getColor());
		if (print != null)
			setPrintColor(print.getColor());
	}
}
