package belvalio;

import java.awt.Color;

import jxmlable.DontObfuscate;

/**
 * The colours of news headlines by their age: new, recent and old. Colours that the stored
 * settings lack get their defaults.
 */
public class RSSFreshnessColors implements DontObfuscate
{
  private Color m_newColor;
  private Color m_recentColor;
  private Color m_oldColor;

  public void applyDefaults()
  {
    if (m_newColor == null)
      m_newColor = new Color(0xd04020);
    if (m_recentColor == null)
      m_recentColor = new Color(0xc08020);
    if (m_oldColor == null)
      m_oldColor = Color.gray;
  }
}
