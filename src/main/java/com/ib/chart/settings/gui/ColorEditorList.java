/*
 * Keeps the colour editor rows of one panel and forwards each apply, refresh, reset or colour
 * change to every row in insertion order.
 */
package com.ib.chart.settings.gui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * The colour editors of a colour panel; each call reaches all of them.
 */
class ColorEditorList {
	private final List<ColorEditorRow> rows = new ArrayList<ColorEditorRow>();

	/**
	 * Duplicates are kept, so a row added twice receives each call twice.
	 */
	void add(ColorEditorRow row) { rows.add(row); }
	void clear() { rows.clear(); }

	void apply() {
		for (ColorEditorRow r : rows)
			r.apply();
	}

	void refresh() {
		for (ColorEditorRow r : rows)
			r.refresh();
	}

	void reset() {
		for (ColorEditorRow r : rows)
			r.reset();
	}

	void setScreenColor(Color color) {
		for (ColorEditorRow r : rows)
			r.setScreenColor(color);
	}

	void setPrintColor(Color color) {
		for (ColorEditorRow r : rows)
			r.setPrintColor(color);
	}
}
