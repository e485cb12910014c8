/*
 * Action listener that runs its ActionPanel through ActionPanel.run on each event.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunActionListener implements ActionListener {
   final ActionPanel owner;

   RunActionListener(ActionPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      ActionPanel.run(this.owner);
   }
}
