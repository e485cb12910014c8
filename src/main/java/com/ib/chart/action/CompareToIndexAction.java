/*
 * Acts on one graph of the active chart model. Missing settings do nothing; otherwise the action
 * either compares the chart to an index or toggles the graph.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.ChartFrame;

class CompareToIndexAction extends GraphKeyAction {
  public CompareToIndexAction(ChartFrame chart, GraphKey graphKey) {
    super(chart, graphKey);
  }

  public void actionPerformed(ActionEvent e) {
    TwsGraphSettings graphSettings = chart.getActiveChartModel().getGraphMap().get(graphKey);
    if (graphSettings == null) {
      return;
    }
    // Only a graph that is both comparable and comparable to an index reaches onCompareToIndex.
    // Both other cases toggle the graph.
    if (!graphSettings.isComparable()) {
      chart.getActiveChartModel().toggleGraph(graphKey);
    } else if (graphSettings.isComparableToIndex()) {
      chart.getActiveChartModel().onCompareToIndex();
    } else {
      chart.getActiveChartModel().toggleGraph(graphKey);
    }
  }
}
