package belvalio;

import jxmlable.DontObfuscate;

/**
 * Group allocation: whether the user was shown the note on allocating orders to account groups
 * (shown once).
 */
public class AllocationSettings implements DontObfuscate
{
  private boolean m_promptShown;

  public boolean isPromptShown() { return m_promptShown; }

  public void setPromptShown(boolean shown) { m_promptShown = shown; }
}
