/*
 * When fired, asks the active chart model of the owner's chart window to change its bar size. The
 * name and icon go straight to BaseAction.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.ActionIcon;

class BarSizeAction extends BaseAction {
  final ChartActionHandler owner;
  BarSizeAction(ChartActionHandler owner, String name, ActionIcon image) {
    super(name, image);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    ChartActionHandler.getChartWindow(owner).getActiveChartModel().changeBarSize();
  }
}
