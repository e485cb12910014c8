package feature.selector;

import java.util.HashSet;
import java.util.Set;

/**
 * Which features are switched on.
 */
public class SelectorSettings
{
  private final Set<String> m_enabled = new HashSet<String>();

  public synchronized boolean isEnabled(SelectorKey key)
  {
    return m_enabled.contains(key.getName());
  }

  public synchronized void setEnabled(SelectorKey key, boolean enabled)
  {
    if (enabled)
      m_enabled.add(key.getName());
    else
      m_enabled.remove(key.getName());
  }
}
