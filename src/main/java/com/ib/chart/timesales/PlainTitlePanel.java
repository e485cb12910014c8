package com.ib.chart.timesales;
import cybezo.settings.TimeSalesConfig;

import jclient.ClientConfig;
import jclient.Record;

import trader.common.WindowSlot;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * Opens the time and sales window of a contract: the window that shows it already comes to the
 * front; else a new window in the slot (with no slot, the oldest window's slot is reused).
 */
class PlainTitlePanel implements Runnable
{
  private final TimeSalesWindowFactory factory;
  private final Record record;
  private final WindowSlot slot;

  PlainTitlePanel(TimeSalesWindowFactory factory, Record record, WindowSlot slot)
  {
    this.factory = factory;
    this.record = record;
    this.slot = slot;
  }

  public void run()
  {
    TimeSalesWindowManager manager = (TimeSalesWindowManager) factory.getSlots();
    TimeSalesWindow window = manager.getWindow(record);
    if (window == null) {
      ClientConfig client = ClientConfig.getInstance();
      TimeSalesConfig config = client.getSettings().getHmdsSettings().getTimeSalesConfig();
      if (slot != null && !slot.isOccupied())
        window = new TimeSalesWindow(client.getHmdsConnection(), slot.getName(), null, config, slot);
      else
        window = factory.createWindow(client.getHmdsConnection(), manager.hasFreeSlot() ? manager.allocateSlot().getName()
            : manager.findActiveWindowConfig().getName(), config, null);
      window.showContract(record, null);
      window.setActive(true);
    } else {
      window.setVisible(true);
    }
    window.toFront();
  }


}
