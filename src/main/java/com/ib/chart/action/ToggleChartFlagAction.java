/*
 * When fired on a live chart window, clears the active model's selection and then sets the chart
 * settings flag to false.
 */
package com.ib.chart.action;

import com.ib.chart.ChartFrame;
import com.ib.chart.ChartWindow;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.Tag;

class ToggleChartFlagAction extends BaseAction {
  final ChartActionHandler owner;
  ToggleChartFlagAction(ChartActionHandler owner, Tag toggleTag) {
    super(toggleTag);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    ChartFrame chartWindow = ChartActionHandler.getChartWindow(owner);
    // Returns before touching the model or the settings if the window is no longer alive.
    if (!ChartWindow.isAlive(chartWindow)) {
      return;
    }
    ChartActionHandler.getChartWindow(owner).getActiveChartModel().resetSelection();
    // Sets the flag to false on every firing, whatever its current value.
    ChartActionHandler.getChartWindow(owner).getChartSettings().setFlag(false);
  }
}
