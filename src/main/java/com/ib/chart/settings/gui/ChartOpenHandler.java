package com.ib.chart.settings.gui;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import cybezo.settings.ChartWindowFactory;

import feature.group.GroupWindow;

import ji18n.Language;
import jclient.ClientContext;
import jclient.Record;
import jutils.StringUtils;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartContainerPanel;

/**
 * Opens a chart template: in a new window or on the window's charts, with the contract the window shows.
 */
public class ChartOpenHandler {
	private final ClientContext control;
	private final ChartWindow window;
	private final GroupWindow parent;

	public ChartOpenHandler(ClientContext control, ChartWindow window, GroupWindow parent) {
		this.control = control;
		this.window = window;
		this.parent = parent;
	}

	/** Opens the template at the path; isCompare (or no window) opens it in a new window. Returns the window showing it. */
	public ChartWindow open(String path, boolean isCompare) {
		// the template's charts take the contract shown now
		ChartContainerPanel active = window == null ? null : window.getActiveSubchart();
		Record record = active == null ? null : active.getContractHolder().getRecord();
		if (isCompare || window == null)
			return openWithContract(path, record);
		ChartWindowSetting setting = read(path);
		if (setting == null)
			return null;
		setContract(setting, record);
		window.replaceSetting(setting, window.getRestoreCallback());
		window.refreshTemplateList();
		return window;
	}

	/** Opens the template in a new window; its charts show the record unless it is empty. */
	public ChartWindow openWithContract(String path, Record record) {
		ChartWindowSetting setting = read(path);
		if (setting == null)
			return null;
		setContract(setting, record);
		ChartWindow opened = ChartWindowFactory.create(setting);
		if (opened != null)
			opened.scheduleRestore(opened.getRestoreCallback());
		return opened;
	}

	private ChartWindowSetting read(String path) {
		ChartWindowSetting setting = ChartWindow.loadChartSetting(control, path, ChartWindow.getIndicatorDescriptor(control));
		if (setting == null) {
			StringUtils.showMessage(parent, Language.getText("Failed_To_Read_Def_File") + " " + path);
			return null;
		}
		setting.initialize();
		for (Object o : setting.getChartSettings())
			((TwsChartSettings) o).setTemplatePath(path);
		control.addRecentFile(path);
		return setting;
	}

	private static void setContract(ChartWindowSetting setting, Record record) {
		if (Record.isEmpty(record))
			return;
		for (Object o : setting.getChartSettings()) {
			TwsGraphSettings graph = ((TwsChartSettings) o).getPrimaryGraph();
			if (graph != null)
				graph.setContract(record);
		}
	}
}
