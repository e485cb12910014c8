package com.ib.chart;

import jclient.ClientConfig;

import belvalio.chart.ChartSession;

/**
 * Restore callback that shows the chart window at once when the client has
 * started, or registers it to be shown once it does.
 */
class ChartRestoreHandler implements ChartRestoreListener {
   final ChartWindow window;

   ChartRestoreHandler(ChartWindow window) {
      this.window = window;
   }

   /**
    * If the client has already started, the window is shown now and nothing is registered.
    * Otherwise its main listener waits in the client's start listeners.
    */
   public void onRestored() {
      int flag = ChartWindow.bypassFlag;
      ClientConfig config = this.window.getControl();
      if (flag == 0) {
         if (config.isStarted()) {
            ChartWindow.getMainListenerOf(this.window).onVisible();
            if (flag == 0) {
               return;
            }
         }

         config = this.window.getControl();
      }

      config.getStartListeners().addListener(ChartWindow.getMainListenerOf(this.window));
   }

   public void onSessionExit(ChartSession session) {
      this.window.onSessionExit();
   }
}
