package feature.selector;

/**
 * The welcome support of the feature manager.
 */
public class WelcomeSupport
{
  private final FeatureManager m_manager;

  public WelcomeSupport(FeatureManager manager)
  {
    m_manager = manager;
  }

  public FeatureManager getManager() { return m_manager; }
}
