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

  // tooltips of the tables: the historical (index) notes left out
  private boolean m_tooltipHistoryHidden;

  public boolean isTooltipHistoryHidden() { return m_tooltipHistoryHidden; }

  // the contract styles changed since the layouts were applied last
  private transient boolean m_stylesChanged;

  public void setStylesChanged(boolean changed) { m_stylesChanged = changed; }

  // what the tooltips of the price and order columns show (the column header toggles)
  private boolean m_showOrderStatusTooltip = true;
  private boolean m_showTimeStampTooltip;
  private boolean m_showVolTooltip;
  private boolean m_alternateTag;

  public boolean showOrderStatusTooltip() { return m_showOrderStatusTooltip; }

  public void setShowOrderStatusTooltip(boolean show) { m_showOrderStatusTooltip = show; fireChanged(); }

  public boolean showTimeStampTooltip() { return m_showTimeStampTooltip; }

  public void setShowTimeStampTooltip(boolean show) { m_showTimeStampTooltip = show; fireChanged(); }

  public boolean showVolTooltip() { return m_showVolTooltip; }

  public void setShowVolTooltip(boolean show) { m_showVolTooltip = show; fireChanged(); }

  /** Whether price columns use their alternate header tags. */
  public boolean isAlternateTag() { return m_alternateTag; }

  public void setAlternateTag(boolean alternate) { m_alternateTag = alternate; fireChanged(); }

  /** Tells the settings listeners (the tabs, which repaint) that a setting changed. */
  private static void fireChanged() {
    jclient.ClientContext.getInstance().getSettingsManager().getChangeSupport().fireSettingsChanged();
  }
}
