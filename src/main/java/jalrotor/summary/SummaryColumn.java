package jalrotor.summary;

import trader.cm.ValueFormatter;

/**
 * A column of the summary table: the tree of accounts and models, a value of the accounts (by its
 * tag), or a market value (by its attribute, ValueFormatter).
 */
public class SummaryColumn
{
  private final String m_title;
  private final String m_tag;
  private final int m_attr;

  private SummaryColumn(String title, String tag, int attr)
  {
    m_title = title;
    m_tag = tag;
    m_attr = attr;
  }

  /** The column of the rows' names, indented as their tree. */
  public static SummaryColumn names() { return new SummaryColumn("Account", null, -1); }

  public static SummaryColumn forTag(String tag) { return new SummaryColumn(tag, tag, -1); }

  public static SummaryColumn forAttribute(String title, int attr) { return new SummaryColumn(title, null, attr); }

  public String getTitle() { return m_title; }

  public String getTag() { return m_tag; }

  /** The names column keeps the order of the tree. */
  public boolean isSortDisabled() { return m_tag == null && m_attr < 0; }

  public String getValue(SummaryNode node)
  {
    if (m_tag != null)
      return node.getValue(m_tag);
    if (m_attr >= 0)
      return node.formatValue(m_attr);
    return node.getTreePrefix() + " " + node.getDisplayName();
  }

  /** Whether the column sorts as text: the currency and the account type. */
  static boolean isTextSort(SummaryColumn column)
  {
    return column.m_attr == 0 || "AccountType".equals(column.m_tag);
  }

  /** The value as a number (grouping commas allowed); no value sorts first. */
  static double toNumber(SummaryColumn column, String value)
  {
    try {
      return Double.parseDouble(value.replace(",", ""));
    } catch (RuntimeException e) {
      return -Double.MAX_VALUE;
    }
  }
}
