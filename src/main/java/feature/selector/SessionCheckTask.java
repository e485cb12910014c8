package feature.selector;

/**
 * Queued at start when the session grants route ib (the session grants it): its listeners read it again once the
 * start is done.
 */
class SessionCheckTask implements Runnable
{
  private final FeatureManager m_manager;

  SessionCheckTask(FeatureManager manager)
  {
    m_manager = manager;
  }

  public void run() { m_manager.refreshFeature(SelectorDefaults.ib); }
}
