package trader.order.warning;

import jclient.OrderWarning;

/**
 * The warning of a price violation, with its cause.
 */
public class PriceWarning extends OrderWarning
{
  private final PriceViolation.Cause m_cause;

  public PriceWarning(String message, String details, PriceViolation.Cause cause)
  {
    super(message, details);
    m_cause = cause;
  }

  public PriceViolation.Cause getCause() { return m_cause; }
}
