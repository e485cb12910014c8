/*
 * Base for close-style actions tied to one chart frame and one graph key. The key's name becomes
 * the label, so graphKey must not be null.
 */
package com.ib.chart.action;

import com.ib.chart.ChartFrame;

import belvalio.chart.GraphKey;

import trader.action.CloseAction;

abstract class GraphKeyAction extends CloseAction {
  protected final ChartFrame chart;
  protected final GraphKey graphKey;
  public GraphKeyAction(ChartFrame chart, GraphKey graphKey) {
    super(graphKey.getName());
    this.chart = chart;
    this.graphKey = graphKey;
  }
}
