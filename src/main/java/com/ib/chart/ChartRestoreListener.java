package com.ib.chart;

import belvalio.chart.ChartSession;

/**
 * Callback interface used to react to chart-session restore lifecycle events.
 */
public interface ChartRestoreListener {
   /**
    * Shared do-nothing instance for callers that need no restore callbacks.
    */
   ChartRestoreListener NO_OP = new NoOpChartRestoreListener();

   void onRestored();

   void onSessionExit(ChartSession session);
}
