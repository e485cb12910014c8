package feature.company.fundamentals.logic;

import jclient.Record;

/**
 * Makes the record of an expanded strip the controller's record.
 */
class ApplyTraderTask implements Runnable
{
  final FundamentalsPanel panel;
  final Record trader;

  ApplyTraderTask(FundamentalsPanel panel, Record trader)
  {
    this.panel = panel;
    this.trader = trader;
  }

  public void run()
  {
    FundamentalsPanel.runApplyTrader(panel, trader);
  }
}
