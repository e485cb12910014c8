package scanner;

/**
 * A kind of market scan, by its code; some rank by percentages.
 */
public class ScanType
{
  private final String m_code;
  private final boolean m_percentBased;

  public ScanType(String code, boolean percentBased) {
    m_code = code;
    m_percentBased = percentBased;
  }

  public String getCode() { return m_code; }

  /** Whether the scan ranks by a percentage (its tables then show percentages). */
  public boolean isPercentBased() { return m_percentBased; }

  /** The contracts related to the given ones (options, futures and the like of an underlying). */
  public static final ScanType RELATED = new ScanType("RELATED", false);
}
