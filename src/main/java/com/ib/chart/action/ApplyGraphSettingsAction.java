/*
 * Fires for one graph key: it looks up that graph's settings in the active chart model and applies
 * a copy of them back under the same key.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import com.ib.chart.ChartFrame;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

class ApplyGraphSettingsAction extends GraphKeyAction {
  final ListGroups owner;
  ApplyGraphSettingsAction(ListGroups owner, ChartFrame chart, GraphKey graphKey) {
    super(chart, graphKey);
    this.owner = owner;
  }
  public void actionPerformed(ActionEvent e) {
    TwsGraphSettings graphSettings = chart.getActiveChartModel().getGraphMap().get(graphKey);
    // Does nothing when the active model has no settings stored for this key.
    if (graphSettings == null) {
      return;
    }
    chart.getActiveChartModel().applyGraphSettings(graphKey, graphSettings.copySettings());
  }
}
