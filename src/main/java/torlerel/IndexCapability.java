package torlerel;

/**
 * How an index value is produced, as tick 405 reports it: by the exchange (native), calculated
 * from its components, or both.
 */
public enum IndexCapability
{
  NATIVE(0), CALCULATED(1), CALCULATED_AND_NATIVE(2);

  private final int m_code;

  IndexCapability(int code) {
    m_code = code;
  }

  public int code() { return m_code; }
}
