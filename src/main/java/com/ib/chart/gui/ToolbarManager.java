package com.ib.chart.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JToolBar;

/**
 * The toolbars of a chart window handle.
 */
public class ToolbarManager {
	private final List<JToolBar> toolbars = new ArrayList<JToolBar>();

	public void add(JToolBar toolbar) {
		toolbars.add(toolbar);
	}
}
