/*
 * Runs the active chart model's edit and then refreshes through the owner's refresher. The refresh
 * comes second so it sees the state left by onEdit.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.ActionIcon;

class EditAction extends BaseAction {
  final ChartActionHandler owner;
  EditAction(ChartActionHandler owner, String title, ActionIcon image) {
    super(title, image);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    ChartActionHandler.getChartWindow(owner).getActiveChartModel().onEdit();
    ChartActionHandler.getRefresher(owner).refresh();
  }
}
