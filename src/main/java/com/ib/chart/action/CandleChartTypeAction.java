/*
 * A named, iconed, indexed entry of a chart-type group; choosing it does no work itself but hands
 * the event to the window's shared chart-type action.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import trader.common.IconResource;

class CandleChartTypeAction extends ChartActionBase {
   final ChartTypeActionGroup group;

   CandleChartTypeAction(ChartTypeActionGroup group, String name, IconResource icon, int index) {
      super(name, icon, index);
      this.group = group;
   }

   @Override
   public void onAction(ActionEvent event) {
      // The window is looked up through the group at each call.
      ChartTypeActionGroup.getChartWindow(this.group).getActionHandler().getChartTypeAction().actionPerformed(event);
   }
}
