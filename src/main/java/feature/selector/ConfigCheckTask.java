package feature.selector;

/**
 * Queued at start when the session grants route f (the session configuration grants it): its listeners read it again once the
 * start is done.
 */
class ConfigCheckTask implements Runnable
{
  private final FeatureManager m_manager;

  ConfigCheckTask(FeatureManager manager)
  {
    m_manager = manager;
  }

  public void run() { m_manager.refreshFeature(SelectorDefaults.f); }
}
