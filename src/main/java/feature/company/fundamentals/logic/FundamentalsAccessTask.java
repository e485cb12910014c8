package feature.company.fundamentals.logic;

import jutils.StringUtils;

/**
 * The fundamentals entitlement changed: the reports are requested again (on the event thread).
 */
class FundamentalsAccessTask implements Runnable
{
  final NewsPropertyListener listener;

  FundamentalsAccessTask(NewsPropertyListener listener)
  {
    this.listener = listener;
  }

  public void run()
  {
    StringUtils.invokeLater(() -> listener.owner.request(true));
  }
}
