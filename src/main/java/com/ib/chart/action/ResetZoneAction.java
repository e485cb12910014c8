/*
 * When fired, calls resetZone on the chart panel of the owner's chart window. The title is the
 * only constructor argument passed on.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

class ResetZoneAction extends BaseAction {
  final ChartActionHandler owner;
  ResetZoneAction(ChartActionHandler owner, String title) {
    super(title);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    ChartActionHandler.getChartWindow(owner).getChartPanel().resetZone();
  }
}
