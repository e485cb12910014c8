package jcolumn;

import trader.common.tag.Tag;

/**
 * A ticker column that may colour its cells by their values (dynamic colours).
 */
public abstract class TickerColumnWithDynamicColors extends TickerColumn
{
  protected transient DynamicColors m_dynamicColors;
  protected transient ColorScheme m_colorScheme = new ColorScheme();

  protected TickerColumnWithDynamicColors(int id, int labelKey, int category) {
    super(id, labelKey, category);
    m_dynamicColors = new DynamicColors(trader.common.tag.HeaderTags.DYNAMIC_COLORS);
  }

  public abstract boolean usesDynamicColors();

  /** The text of the colour rule. */
  public abstract String getLabelText();

  public abstract Tag getTagRule();
}
