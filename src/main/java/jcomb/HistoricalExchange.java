package jcomb;

/**
 * An exchange where the server keeps a contract's historical data.
 */
public class HistoricalExchange
{
  private final String code;

  public HistoricalExchange(String code)
  {
    this.code = code;
  }

  public String getCode() { return code; }

  public String toString() { return code; }
}
