package com.ib.chart;

/**
 * Runnable helper that refreshes the chart window's chart panel.
 */
class ChartWindowRefresher implements Runnable {
   final ChartWindow window;

   ChartWindowRefresher(ChartWindow window) {
      this.window = window;
   }

   /**
    * Each run refreshes the chart panel of the window held at construction.
    */
   public void run() {
      this.window.getChartPanel().refresh();
   }
}
