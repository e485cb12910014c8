package jclient;

import java.awt.Component;

import jutils.StringUtils;

/**
 * Opens the program's configuration dialogs by section and tab: the "Charts" section is the global chart
 * configuration.
 */
public class ConfigDialogs {
	public void show(String section, String tab, Component owner) {
		if ("Charts".equals(section))
			com.ib.chart.settings.gui.ChartConfigDialog.open(owner, tab);
		else
			StringUtils.warn("no configuration section " + section);
	}
}
