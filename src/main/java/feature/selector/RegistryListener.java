package feature.selector;

/**
 * Tells the feature manager of the changes in its registry: a changed feature waits for the
 * transaction's commit, a refreshed one is reported at once.
 */
class RegistryListener
{
  private final FeatureManager m_manager;

  RegistryListener(FeatureManager manager)
  {
    m_manager = manager;
  }

  void changed(Feature feature)
  {
    if (!m_manager.changedFeatures.contains(feature))
      m_manager.changedFeatures.add(feature);
  }

  void refreshed(Feature feature)
  {
    m_manager.recordChange(feature, feature.g() ? 1 : 0, FeatureEventSource.FROM_GLOBAL_CONFIG);
  }
}
