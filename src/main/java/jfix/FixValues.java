package jfix;

/**
 * Values of message fields as the server takes them.
 */
public class FixValues
{
  /** The exchange of a request: the code given, or SMART (the server routes) when none. */
  public static String i(String exchange)
  {
    return exchange == null || exchange.trim().length() == 0 ? "SMART" : exchange.trim();
  }
}
