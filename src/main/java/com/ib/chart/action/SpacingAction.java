package com.ib.chart.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.ActionIcon;

class SpacingAction extends BaseAction {
  final NoOpDataHandler owner;
  SpacingAction(NoOpDataHandler owner, String name, ActionIcon image) {
    super(name, image);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    NoOpDataHandler.getChartWindow(owner).getActiveChartModel().getSpacing().addSpacing();
    // The refresh runs after the spacing change, so it sees the added spacing on the active model.
    NoOpDataHandler.getRefresher(owner).refresh();
  }
}
