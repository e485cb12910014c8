package belvalio;

import jxmlable.DontObfuscate;

/**
 * The links of news stories to research articles; they are offered only when the session's
 * product group supports them.
 */
public class ArLinkPattern implements DontObfuscate
{
  private boolean m_supported;

  public boolean isSupported() { return m_supported; }

  public void setSupported(boolean supported) { m_supported = supported; }
}
