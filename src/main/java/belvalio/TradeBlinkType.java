package belvalio;

import java.io.Serializable;

/**
 * How a trade makes its row blink; the instances are unique (read back as the same instance).
 */
public abstract class TradeBlinkType implements Serializable
{
  private static final long serialVersionUID = 1L;

  /** Trades never blink. */
  public static final TradeBlinkType NEVER = new NeverBlinkType();

  private final String m_name;

  protected TradeBlinkType(String name)
  {
    m_name = name;
  }

  public String getName() { return m_name; }

  public abstract boolean shouldBlink();

  public String toString() { return m_name; }
}
