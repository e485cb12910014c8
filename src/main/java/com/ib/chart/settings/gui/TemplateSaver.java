package com.ib.chart.settings.gui;

import java.io.File;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import com.ib.chart.ChartWindow;

/**
 * Writes a window's setting as a chart template (".tpl") and lists it among the templates.
 */
public class TemplateSaver {
	private final ChartWindow window;
	private final ChartWindowSetting setting;

	public TemplateSaver(ChartWindow window, ChartWindowSetting setting) {
		this.window = window;
		this.setting = setting;
	}

	/** Saves the template at the path (".tpl" is added when missing); returns the path written. */
	public String save(String path) {
		if (!path.toLowerCase().endsWith(".tpl"))
			path = path + ".tpl";
		File parent = new File(path).getAbsoluteFile().getParentFile();
		if (parent != null)
			parent.mkdirs();
		// the saved copy remembers the template it is
		for (Object o : setting.getChartSettings())
			((TwsChartSettings) o).setTemplatePath(path);
		window.saveTemplate(path, setting);
		window.refreshTemplateList();
		return path;
	}
}
