/*
 * Runs editSpacing on the active chart model's spacing object, then refreshes through the owner's
 * refresher once the edit call has returned.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.ActionIcon;

class SpacingEditAction extends BaseAction {
  final ChartActionHandler owner;
  SpacingEditAction(ChartActionHandler owner, String name, ActionIcon image) {
    super(name, image);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    ChartActionHandler.getChartWindow(owner).getActiveChartModel().getSpacing().editSpacing();
    ChartActionHandler.getRefresher(owner).refresh();
  }
}
