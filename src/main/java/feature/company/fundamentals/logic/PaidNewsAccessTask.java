package feature.company.fundamentals.logic;

import jutils.StringUtils;

/**
 * The paid news entitlement changed, which the company overview depends on: the reports are
 * requested again (on the event thread).
 */
class PaidNewsAccessTask implements Runnable
{
  final NewsPropertyListener listener;

  PaidNewsAccessTask(NewsPropertyListener listener)
  {
    this.listener = listener;
  }

  public void run()
  {
    StringUtils.invokeLater(() -> listener.owner.request(true));
  }
}
