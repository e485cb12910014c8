package com.ib.chart.action;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import trader.action.CloseAction;

/**
 * The actions a chart window's menus are built from.
 */
public interface ActionContainer {
	/** The arrow actions of the Annotate menu. */
	interface ArrowActions {
		java.util.List getActions();
	}

	/** The Orders submenu of the chart popup. */
	interface OrderMenuAction {
		JMenu createMenu();

		boolean isAvailable();
	}

	/** Adds the adjustment items (bar width, right edge, font sizes). */
	void addAdjustmentItems(JPopupMenu menu);

	ArrowActions arrowActions();

	OrderMenuAction orderMenuAction();

	CloseAction autoScaleAction();
	CloseAction closeAction();
	CloseAction commentaryAction();
	CloseAction copyAction();
	CloseAction crosshairAction();
	CloseAction deleteAllAction();
	CloseAction detachAction();
	CloseAction exportAction();
	CloseAction fibonacciAction();
	CloseAction graphSettingsAction();
	CloseAction horizontalLineAction();
	CloseAction invertAction();
	CloseAction legendAction();
	CloseAction logScaleAction();
	CloseAction openSettingsAction();
	CloseAction openTemplateAction();
	CloseAction orderAction();
	CloseAction pasteAction();
	CloseAction percentAction();
	CloseAction printAction();
	CloseAction quickTradeAction();
	CloseAction redoAction();
	CloseAction removeDrawingsAction();
	CloseAction resetAction();
	CloseAction saveImageAction();
	CloseAction saveSettingsAction();
	CloseAction settingsAction();
	CloseAction tradeAction();
	CloseAction tradeLevelAction();
	CloseAction trendLineAction();
	CloseAction undoAction();
	CloseAction verticalLineAction();
	CloseAction zoomInAction();
	CloseAction zoomOutAction();
	CloseAction moveDataAction();
	CloseAction goToAction();
	CloseAction goToNowAction();
	CloseAction refreshAction();
}
