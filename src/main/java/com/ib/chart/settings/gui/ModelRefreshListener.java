/*
 * Forwards each change event to ChartOptionsPanel.refreshEnabled for the owner panel.
 */
package com.ib.chart.settings.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ModelRefreshListener implements ChangeListener {
   final ChartOptionsPanel owner;

   ModelRefreshListener(ChartOptionsPanel owner) {
      this.owner = owner;
   }

   public void stateChanged(ChangeEvent event) {
      ChartOptionsPanel.refreshEnabled(this.owner);
   }
}
