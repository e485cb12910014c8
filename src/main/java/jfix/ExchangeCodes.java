package jfix;

/**
 * The routing codes the program uses in place of an exchange: SMART routing and any exchange.
 */
public class ExchangeCodes
{
  public static final String SMART = "SMART";
  public static final String ANY = "ANYEXCH";

  public static boolean isKnown(String code) { return SMART.equals(code) || ANY.equals(code); }
}
