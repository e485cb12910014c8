/*
 * When fired, has the handler's subchart controller select chart chartIndex in the handler's chart
 * window. The label and icon come from NumberedChartAction.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

class ChartSelectAction extends NumberedChartAction {
  final DataCallbackHandler owner3;
  ChartSelectAction(DataCallbackHandler owner3, int selectedIndex, int chartIndex) {
    super(owner3, selectedIndex, chartIndex);
    this.owner3 = owner3;
  }
  @Override
  public void performAction(ActionEvent e) {
    DataCallbackHandler.getSubchartController(owner3).selectSubchart(DataCallbackHandler.getChartWindow(owner3), chartIndex);
  }
}
