package feature.selector;

/**
 * Has the listeners of every feature read it again; a forced refresh brings the menus up to date too.
 */
class RefreshRunnable implements Runnable
{
  private final FeatureManager m_manager;
  private final boolean m_force;

  RefreshRunnable(FeatureManager manager, boolean force)
  {
    m_manager = manager;
    m_force = force;
  }

  public void run()
  {
    for (Feature feature : m_manager.getFeatureRegistry().e())
      m_manager.refreshFeature(feature.f());
    if (m_force && m_manager.getFeatureNotifier() != null)
      m_manager.getFeatureNotifier().c();
  }
}
