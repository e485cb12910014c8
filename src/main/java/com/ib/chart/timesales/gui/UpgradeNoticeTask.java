package com.ib.chart.timesales.gui;

import java.awt.Point;

import javax.swing.JLabel;

import belvalio.UpgradeHistory;

import feature.ui.popup.InfoPopup;

import ji18n.Language;

/**
 * Shows the note of what the upgrade changed in time and sales over the window, once: the history
 * notes that the user saw it.
 */
class UpgradeNoticeTask implements Runnable
{
  private final TimeSalesWindow window;
  private final UpgradeHistory history;

  UpgradeNoticeTask(TimeSalesWindow window, UpgradeHistory history)
  {
    this.window = window;
    this.history = history;
  }

  public void run()
  {
    if (history.isAcknowledged() || !window.isShowing())
      return;
    history.setAcknowledged(true);
    new InfoPopup(window, window.getContentPane(), new JLabel(Language.get("TimeSales_Upgrade_Notice")), new Point(10, 10), true, 3, 5, false)
        .show(0, 8000);
  }
}
