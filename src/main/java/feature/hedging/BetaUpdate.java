package feature.hedging;

/**
 * A beta that arrived, or the error of a beta request.
 */
public class BetaUpdate
{
  private final BetaValue m_value;
  private final String m_error;

  public BetaUpdate(BetaValue value) {
    m_value = value;
    m_error = null;
  }

  public BetaUpdate(String error, long errorUntil) {
    m_value = BetaValue.EMPTY;
    m_error = error;
  }

  public BetaValue getValue() { return m_value; }

  public String getError() { return m_error; }
}
