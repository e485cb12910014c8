/*
 * Adds spacing through the active chart model's spacing object, then refreshes through the owner's
 * refresher. The order ensures the refresh runs after the spacing change.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.ActionIcon;

class SpacingAction extends BaseAction {
  final ChartActionHandler owner;
  SpacingAction(ChartActionHandler owner, String name, ActionIcon image) {
    super(name, image);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    ChartActionHandler.getChartWindow(owner).getActiveChartModel().getSpacing().addSpacing();
    ChartActionHandler.getRefresher(owner).refresh();
  }
}
