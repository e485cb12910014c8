/*
 * Fires on the active chart model's onPrimaryChartParameters, ignoring both its graph key and the
 * event. The key only supplies the label through GraphKeyAction.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import belvalio.chart.GraphKey;

import com.ib.chart.ChartFrame;

class ChartParametersAction extends GraphKeyAction {
  public ChartParametersAction(ChartFrame chart, GraphKey graphKey) {
    super(chart, graphKey);
  }

  public void actionPerformed(ActionEvent e) {
    chart.getActiveChartModel().onPrimaryChartParameters();
  }
}
