/*
 * When fired, tells the chart panel of the owner's chart window to refresh its settings. The title
 * is the only BaseAction argument, so no icon is passed.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

class RefreshSettingsAction extends BaseAction {
  final ChartActionHandler owner;
  RefreshSettingsAction(ChartActionHandler owner, String title) {
    super(title);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    ChartActionHandler.getChartWindow(owner).getChartPanel().refreshSettings();
  }
}
