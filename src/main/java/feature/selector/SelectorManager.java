package feature.selector;

/**
 * Selects features: a window that needs a feature activates it when it opens.
 */
public class SelectorManager
{
  private final SelectorSettings m_settings;

  public SelectorManager(SelectorSettings settings)
  {
    m_settings = settings;
  }

  /** Switches the feature on. */
  public void activate(SelectorKey key)
  {
    m_settings.setEnabled(key, true);
  }
}
