package feature.company.fundamentals.logic;

/**
 * Requests the reports of the shown company again.
 */
class RefreshTask implements Runnable
{
  final RefreshListener listener;

  RefreshTask(RefreshListener listener)
  {
    this.listener = listener;
  }

  public void run()
  {
    listener.owner.request(true);
  }
}
