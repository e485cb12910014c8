package belvalio;

import jxmlable.DontObfuscate;

/**
 * An advisor's allocation settings: whether orders allocated to a group go out without the
 * advisor's review.
 */
public class AdvisorSettings implements DontObfuscate
{
  private boolean m_enabled;

  public boolean isEnabled() { return m_enabled; }

  public void setEnabled(boolean enabled) { m_enabled = enabled; }
}
