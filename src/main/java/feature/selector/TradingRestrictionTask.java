package feature.selector;

/**
 * Switches off a feature that a session without trading may not keep.
 */
class TradingRestrictionTask implements Runnable
{
  private final FeatureManager m_manager;
  private final Feature m_feature;

  TradingRestrictionTask(FeatureManager manager, Feature feature)
  {
    m_manager = manager;
    m_feature = feature;
  }

  public void run() { m_manager.setFeature(m_feature, false, true); }
}
