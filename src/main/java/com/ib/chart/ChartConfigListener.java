package com.ib.chart;

import trader.configuration.NewsConfig;

import twslaunch.jutils.thread.DelayedRunner;

/**
 * Listener for configuration changes that schedules a delayed update of the
 * chart window unless the window is destroyed.
 */
class ChartConfigListener implements NewsConfig {
   final ChartWindow window;

   ChartConfigListener(ChartWindow window) {
      this.window = window;
   }

   public void onConfigurationChanged() {
      // A nonzero value here only marks a destroyed window, which gets no update; the real delay
      // of 300 is set below.
      int delay = ChartWindow.isDestroyedOf(this.window) ? 1 : 0;
      if (ChartWindow.bypassFlag == 0) {
         if (delay != 0) {
            return;
         }

         delay = 300;
      }

      DelayedRunner.runLater(delay, new ChartConfigDelayedTask(this));
   }
}
