package com.ib.chart;

import feature.welcome.VisibilityListener;

/**
 * Visibility listener that shows the chart window and updates its toolbar.
 */
class ChartWindowVisibleListener implements VisibilityListener {
   final ChartWindow window;

   ChartWindowVisibleListener(ChartWindow window) {
      this.window = window;
   }

   public void onVisible() {
      // The window is shown first, then its toolbar is updated.
      this.window.setVisible(true);
      ChartWindow.getToolbarOf(this.window).update();
   }
}
