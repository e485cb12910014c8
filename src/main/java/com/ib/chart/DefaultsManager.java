package com.ib.chart;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import belvalio.chart.TwsChartSettings;

import cybezo.settings.ChartWindowConfig;

import ji18n.Language;

/**
 * The chart defaults: the chart type and period of new charts, taken from a chart or given back to it.
 */
public class DefaultsManager {
	private final ChartWindowConfig config;
	private final ChartController controller;

	public DefaultsManager(ChartWindowConfig config, ChartController controller) {
		this.config = config;
		this.controller = controller;
	}

	/** The chart's type and period become the defaults of new charts. */
	public void saveAsDefault() {
		TwsChartSettings s = controller.getChartSettings();
		config.setChartType(s.getChartType());
		config.setTimePeriod(s.getTimePeriod());
		config.save();
	}

	/** The chart takes the default chart type. */
	public void applyDefault() {
		controller.getChartSettings().setChartType(config.getChartType());
	}

	/** The menu of the defaults. */
	public MenuAction getMenuAction() {
		return new MenuAction();
	}

	/** Makes the defaults submenu. */
	public class MenuAction {
		public JMenu createMenu() {
			JMenu menu = new JMenu(Language.get("Chart_Defaults"));
			JMenuItem save = new JMenuItem(Language.get("Save_as_default"));
			save.addActionListener(e -> saveAsDefault());
			JMenuItem apply = new JMenuItem(Language.get("Apply_default"));
			apply.addActionListener(e -> applyDefault());
			menu.add(save);
			menu.add(apply);
			return menu;
		}
	}
}
