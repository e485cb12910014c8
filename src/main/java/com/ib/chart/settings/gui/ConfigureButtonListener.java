/*
 * Handles the Global_Config button. It cancels and disposes the settings dialog, then opens
 * configuration for the dialog's chart, or the global Charts settings on the main frame when the
 * dialog has no chart.
 */
package com.ib.chart.settings.gui;

import com.ib.chart.gui.SubChartContentPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigureButtonListener implements ActionListener {
   final ChartSettingsWindow owner;

   ConfigureButtonListener(ChartSettingsWindow owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      int switchKey = WindowStateListener.switchKey;
      // Cancelling first discards unapplied pane edits and releases the group manager before the
      // dialog is disposed.
      this.owner.onCancel();
      this.owner.dispose();
      SubChartContentPanel chart = ChartSettingsWindow.getChartWindowOf(this.owner);
      if (switchKey == 0) {
         if (chart == null) {
            ChartSettingsWindow.getTwsSession().getConfigDialogs().show("Charts", "Settings", ChartSettingsWindow.getTwsSession().getMainFrame());
            return;
         }

         chart = ChartSettingsWindow.getChartWindowOf(this.owner);
      }

      chart.onConfigure();
      if (switchKey == 0) {
         return;
      }

      ChartSettingsWindow.getTwsSession().getConfigDialogs().show("Charts", "Settings", ChartSettingsWindow.getTwsSession().getMainFrame());
   }
}
