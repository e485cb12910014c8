package belvalio;

import jxmlable.DontObfuscate;

/**
 * The row height and font size that the tables are drawn with.
 */
public class DisplaySettings implements DontObfuscate
{
  private int m_rowHeight = 16;
  private int m_fontSize = 12;

  public int getRowHeight() { return m_rowHeight; }

  public void setRowHeight(int rowHeight) { m_rowHeight = rowHeight; }

  public int getFontSize() { return m_fontSize; }

  public void setFontSize(int fontSize) { m_fontSize = fontSize; }

  /** Whether the tables are drawn in the dark theme (the theme of the UI settings). */
  public boolean isDarkTheme() {
    return twslaunch.belvalio.ThemeSettings.DARK.equals(twslaunch.belvalio.ThemeSettings.getTheme(twslaunch.belvalio.ThemeSettings.getCurrent()));
  }

  // the compact layout: narrower title-bar parts and window buttons on the left
  private boolean m_compact;

  public boolean isCompact() { return m_compact; }

  public void setCompact(boolean compact) { m_compact = compact; }
}
