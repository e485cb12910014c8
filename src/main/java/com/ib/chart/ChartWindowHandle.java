/*
 * Declares what a chart window offers the groups that act on it. The queries give its settings,
 * configuration, panel, toolbar manager, action handler, overlay, content, frame, subchart and
 * state (ready, dirty, crosshair, hot buttons). The commands are event handlers and view updates:
 * activation, template saving, crosshair, arrows, trades, reset, refresh, clearing and disposal.
 * Only declarations are here, so no call order is set.
 */
package com.ib.chart;

import javax.swing.JFrame;

import belvalio.AbstractContent;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import cybezo.settings.ChartWindowConfig;

import com.ib.chart.action.ChartActionHandler;
import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.gui.ChartPopUpMenu;
import com.ib.chart.gui.ChartOverlay;
import com.ib.chart.gui.ChartPanel;
import com.ib.chart.gui.ToolbarManager;
import com.ib.chart.subchart.Subchart;

/**
 * A chart window as its action groups see it.
 */
public interface ChartWindowHandle {
	void onActiveChanged(boolean active);

	void applySettings();

	void onUpdate();

	boolean isReady();

	ChartWindowConfig getConfig();

	void onSaveChartTemplate();

	void onSaveChartTemplateAs();

	TwsChartSettings getTwsSettings();

	String getTitle();

	boolean isDirty();

	ChartPanel getPanel();

	boolean isCrosshairEnabled();

	boolean isHotButtonsShown();

	void onShowHotButtons();

	void onToggleCrosshair();

	void onAddArrow();

	ToolbarManager getToolbarManager();

	void onDispose();

	ChartActionHandler getActionHandler();

	void refreshView();

	AbstractContent getContent();

	ChartPopUpMenu getChartView();

	ChartModel getChartModel();

	void onShowTrades();

	void reset();

	ChartOverlay getOverlay();

	void clearView();

	JFrame getFrame();

	void onTitleChanged(String title);

	Subchart getSubChart();

	ChartWindowSetting getSettings();
}
