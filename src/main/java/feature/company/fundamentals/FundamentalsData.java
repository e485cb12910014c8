package feature.company.fundamentals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import feature.company.fundamentals.types.FundamentalsType;

/**
 * The server's answer to one fundamentals request: rows of a section (a statement; none for the
 * overview and estimates), a line item, a period (none for the overview) and a value.
 */
public class FundamentalsData
{
  /** One figure of the answer. */
  public static class Row
  {
    final String section;
    final String item;
    final String period;
    final String value;

    public Row(String section, String item, String period, String value)
    {
      this.section = section;
      this.item = item;
      this.period = period;
      this.value = value;
    }

    public String getSection() { return section; }

    public String getItem() { return item; }

    public String getPeriod() { return period; }

    public String getValue() { return value; }
  }

  private final FundamentalsType m_type;
  private final List<Row> m_rows;

  public FundamentalsData(FundamentalsType type, List<Row> rows)
  {
    m_type = type;
    m_rows = Collections.unmodifiableList(new ArrayList<Row>(rows));
  }

  public FundamentalsType getType() { return m_type; }

  public List<Row> getRows() { return m_rows; }

  public boolean isEmpty() { return m_rows.isEmpty(); }

  /** The sections (statements) in the order of the answer; one null entry when rows have none. */
  public List<String> getSections()
  {
    Set<String> sections = new LinkedHashSet<String>();
    for (Row row : m_rows)
      sections.add(row.section);
    return new ArrayList<String>(sections);
  }

  /** The line items of the section, in order. */
  public List<String> getItems(String section)
  {
    Set<String> items = new LinkedHashSet<String>();
    for (Row row : m_rows)
      if (same(row.section, section))
        items.add(row.item);
    return new ArrayList<String>(items);
  }

  /** The periods of the section, in order. */
  public List<String> getPeriods(String section)
  {
    Set<String> periods = new LinkedHashSet<String>();
    for (Row row : m_rows)
      if (same(row.section, section) && row.period != null)
        periods.add(row.period);
    return new ArrayList<String>(periods);
  }

  /** The value of the item in the period (null for the overview's values); null when there is none. */
  public String getValue(String section, String item, String period)
  {
    for (Row row : m_rows)
      if (same(row.section, section) && row.item.equals(item) && same(row.period, period))
        return row.value;
    return null;
  }

  private static boolean same(String a, String b) { return a == null ? b == null : a.equals(b); }
}
