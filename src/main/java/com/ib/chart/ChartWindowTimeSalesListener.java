package com.ib.chart;

import feature.selector.menu.SelectionListener;

/**
 * Listener that routes time-and-sales selection to the active subchart.
 */
class ChartWindowTimeSalesListener implements SelectionListener {
   final ChartWindow window;

   ChartWindowTimeSalesListener(ChartWindow window) {
      this.window = window;
   }

   /**
    * Only a selection reaches the subchart; deselection is ignored.
    */
   public void onSelected(boolean selected) {
      if (selected) {
         this.window.getActiveSubchart().onTimeSales();
      }

   }
}
