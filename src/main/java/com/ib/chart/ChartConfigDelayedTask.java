package com.ib.chart;

/**
 * Delayed task executed after configuration changes to refresh native
 * chart settings.
 */
class ChartConfigDelayedTask implements Runnable {
   final ChartConfigListener parent;

   ChartConfigDelayedTask(ChartConfigListener parent) {
      this.parent = parent;
   }

   /**
    * Runs once the listener's delay has passed and reaches the window through the parent listener.
    */
   public void run() {
      ChartWindow.updateNativeTopOf(this.parent.window);
   }
}
