package com.ib.chart.timesales;

import jclient.Record;

import jutils.StringUtils;

import trader.common.WindowSlot;
import trader.common.data.ContractCallback;

/**
 * The contract of a saved time and sales window was found: the window comes back in its slot.
 */
class RestoreCallback implements ContractCallback
{
  private final TimeSalesWindowFactory factory;
  private final WindowSlot slot;

  RestoreCallback(TimeSalesWindowFactory factory, WindowSlot slot)
  {
    this.factory = factory;
    this.slot = slot;
  }

  public void onContract(Record record)
  {
    factory.handleRecord(record, slot);
  }

  public void onError(String reason)
  {
    StringUtils.logWarning("Time and sales window of slot " + slot + " not restored: " + reason);
  }
}
