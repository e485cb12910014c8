package feature.hedging;

/**
 * A beta that arrived, or the error of a beta request and the time (ms) until which it stands.
 */
public class BetaUpdate
{
  private final BetaValue m_value;
  private final String m_error;
  private final long m_errorUntil;

  public BetaUpdate(BetaValue value) {
    m_value = value;
    m_error = null;
    m_errorUntil = 0;
  }

  public BetaUpdate(String error, long errorUntil) {
    m_value = BetaValue.EMPTY;
    m_error = error;
    m_errorUntil = errorUntil;
  }

  public BetaValue getValue() { return m_value; }

  public String getError() { return m_error; }
}
