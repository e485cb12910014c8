package com.ib.chart;

import cybezo.settings.ChartWindowConfig;

/**
 * Chart-window handle that only supplies the default configuration.
 */
class DefaultChartWindow extends ChartWindowBase {
   @Override
   public ChartWindowConfig getConfig() {
      // Every other member keeps the base null, false or empty behaviour.
      return RatiosUpdateTask.getDefaultConfig();
   }
}
