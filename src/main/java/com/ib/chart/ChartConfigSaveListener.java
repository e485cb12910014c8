package com.ib.chart;

import trader.configuration.NewsConfig;

/**
 * Configuration listener that re-applies the chart window settings.
 */
class ChartConfigSaveListener implements NewsConfig {
   final ChartWindow window;

   ChartConfigSaveListener(ChartWindow window) {
      this.window = window;
   }

   /**
    * Every configuration change re-applies the settings at once, with no delay and no destroyed
    * check.
    */
   public void onConfigurationChanged() {
      this.window.applySettings();
   }
}
