/*
 * Holds a single switch for price alerts; a new instance starts with alerts on.
 */
package belvalio;

import jxmlable.DontObfuscate;

/**
 * Settings of the price alerts.
 */
public class AlertSettings implements DontObfuscate
{
  private boolean m_enabled = true;

  public boolean isEnabled() { return m_enabled; }

  public void setEnabled(boolean enabled) { m_enabled = enabled; }
}
