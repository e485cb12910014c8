/*
 * Restore listener whose two callbacks do nothing; ChartRestoreListener.NO_OP holds the shared
 * instance.
 */
package com.ib.chart;

import belvalio.chart.ChartSession;

/**
 * No-op implementation of {@link ChartRestoreListener}.
 */
class NoOpChartRestoreListener implements ChartRestoreListener {
   public void onRestored() {
   }

   public void onSessionExit(ChartSession session) {
   }
}
