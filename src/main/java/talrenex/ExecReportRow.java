package talrenex;

/**
 * The order a trades report shows its rows in: up to three sort keys, ascending or not.
 */
public class ExecReportRow
{
  private final ExecSortKey[] m_keys;
  private final boolean m_ascending;

  public ExecReportRow(ExecSortKey first, ExecSortKey second, ExecSortKey third, boolean ascending)
  {
    m_keys = new ExecSortKey[] { first, second, third };
    m_ascending = ascending;
  }

  /** The key at the level (1 to 3). */
  public ExecSortKey getKey(int level) { return m_keys[level - 1]; }

  public boolean isAscending() { return m_ascending; }

  public java.util.Comparator<ExecEntry> comparator()
  {
    java.util.Comparator<ExecEntry> c = (a, b) -> 0;
    for (ExecSortKey k : m_keys)
      if (k != null && k != ExecSortKey.NULL)
        c = c.thenComparing(k.comparator());
    return m_ascending ? c : c.reversed();
  }

  public String toString() { return m_keys[0] + "," + m_keys[1] + "," + m_keys[2] + (m_ascending ? " asc" : " desc"); }
}
