package feature.selector;

/**
 * Queued at start when the session grants route e: its listeners read it again once the
 * start is done.
 */
class RouteCheckTask implements Runnable
{
  private final FeatureManager m_manager;

  RouteCheckTask(FeatureManager manager)
  {
    m_manager = manager;
  }

  public void run() { m_manager.refreshFeature(SelectorDefaults.e); }
}
