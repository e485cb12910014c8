package feature.selector;

/**
 * The registration of a listener of the feature manager; remove() ends it.
 */
public abstract class ListenerHandle
{
  private final FeatureManager m_manager;
  private final FeatureListener m_listener;

  ListenerHandle(FeatureManager manager, FeatureListener listener)
  {
    m_manager = manager;
    m_listener = listener;
  }

  public void remove() { m_manager.removeListener(m_listener); }
}
