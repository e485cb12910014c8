package feature.selector;

/**
 * The registration of a handler of the feature registry; remove() ends it.
 */
public class HandlerRegistration
{
  private final PlainTitlePanel m_registry;
  private final String m_key;
  private final PropertyHandler m_handler;

  HandlerRegistration(PlainTitlePanel registry, String key, PropertyHandler handler)
  {
    m_registry = registry;
    m_key = key;
    m_handler = handler;
  }

  public void remove() { m_registry.removeHandler(m_key, m_handler); }
}
