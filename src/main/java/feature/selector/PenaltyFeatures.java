package feature.selector;

/**
 * The penalty features of a session with a server (the manager has none without one).
 */
public class PenaltyFeatures
{
  private final FeatureManager m_manager;

  public PenaltyFeatures(FeatureManager manager)
  {
    m_manager = manager;
  }

  public FeatureManager getManager() { return m_manager; }
}
