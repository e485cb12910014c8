/*
 * On each change event, sets the owner's target editor to enabled only while the owner's check box
 * is both enabled and selected.
 */
package com.ib.chart.settings.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import trader.common.document.EditorPanel;

class EnabledSyncListener implements ChangeListener {
   final ChartOptionsPanel owner;

   EnabledSyncListener(ChartOptionsPanel owner) {
      this.owner = owner;
   }

   public void stateChanged(ChangeEvent event) {
      int switchKey = WindowStateListener.switchKey;
      EditorPanel target = ChartOptionsPanel.getTarget(this.owner);
      boolean enabled = ChartOptionsPanel.getCheckBox(this.owner).isEnabled();
      if (switchKey == 0) {
         // A disabled check box disables the target whatever its selection; for example, disabled
         // and selected gives a disabled target.
         if (!enabled) {
            enabled = false;
            target.setEnabled(enabled);
            return;
         }

         enabled = ChartOptionsPanel.getCheckBox(this.owner).isSelected();
      }

      if (switchKey == 0) {
         if (enabled) {
            enabled = true;
         } else {
            enabled = false;
         }
      }

      target.setEnabled(enabled);
   }
}
