/*
 * Applies an indicator built from its descriptor to the chart's active model when fired. Calling
 * detach drops the chart reference so that later firings do nothing.
 */
package com.ib.chart.action;

import solleza.indicator.IndicatorDescriptor;

import java.awt.event.ActionEvent;

import com.ib.chart.ChartFrame;

import trader.action.CloseAction;

class IndicatorAction extends CloseAction {
  private final IndicatorDescriptor descriptor;
  private ChartFrame chart;

  public IndicatorAction(ChartFrame chart, IndicatorDescriptor descriptor) {
    super(descriptor.getName());
    this.chart = chart;
    this.descriptor = descriptor;
  }

  public void actionPerformed(ActionEvent e) {
    // Set to null by detach, after which firing has no effect.
    if (chart == null) {
      return;
    }
    // Asks the descriptor for an indicator on every firing, rather than reusing one.
    chart.getActiveChartModel().applyIndicator(descriptor.createIndicator());
  }

  public void detach() {
    this.chart = null;
  }
}
