/*
 * When fired, has the task's subchart controller select chart chartIndex in the task's chart
 * window. The label and icon come from NumberedChartAction.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

class SubChartSelectAction extends NumberedChartAction {
  final WindowRefreshTask owner2;
  SubChartSelectAction(WindowRefreshTask owner2, int selectedIndex, int chartIndex) {
    super(owner2, selectedIndex, chartIndex);
    this.owner2 = owner2;
  }
  @Override
  public void performAction(ActionEvent e) {
    WindowRefreshTask.getSubchartController(owner2).selectSubchart(WindowRefreshTask.getChartWindow(owner2), chartIndex);
  }
}
