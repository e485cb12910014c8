/*
 * Loads the contract named by the first topic a window request brought. When that item is a
 * NewsTopicItem with a non-zero conid, it asks the client's contract loader for it under
 * "TimeSales". It then hands the record to the window's showContract, or the error text to its
 * showError.
 */
package com.ib.chart.timesales.gui;

import jclient.ClientConfig;
import jclient.Record;

import jsecdef.NewsTopicItem;
import jsecdef.TopicList;

import trader.common.data.ContractCallback;

/**
 * The topics a request of the window brought: the window shows the contract of the first item.
 */
class TopicUpdateTask implements Runnable
{
  private final TimeSalesWindow window;
  private final TopicList topics;

  TopicUpdateTask(TimeSalesWindow window, TopicList topics)
  {
    this.window = window;
    this.topics = topics;
  }

  public void run()
  {
    // Returns without a request on a null or empty list, a first item of another type, or a conid
    // of 0; items after the first are never looked at.
    if (topics == null || topics.isEmpty() || !(topics.get(0) instanceof NewsTopicItem) || ((NewsTopicItem) topics.get(0)).getConid() == 0)
      return;
    ClientConfig.getInstance().getContractLoader().requestContract(((NewsTopicItem) topics.get(0)).getConid(), null, "TimeSales",
        new ContractCallback() {
          public void onContract(Record record) { window.showContract(record, null); }

          public void onError(String reason) { window.showError(reason); }
        });
  }
}
