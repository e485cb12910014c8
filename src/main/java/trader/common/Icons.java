package trader.common;

/**
 * The program's icons.
 */
public class Icons
{
  public static final IconSet CLOSE = new IconSet("close");
  public static final IconSet LOCKED = new IconSet("locked");
  public static final TabIcon OPTIONS = new TabIcon("options");
  public static final IconSet SETTINGS = new IconSet("settings");
  public static final IconSet TOPIC = new IconSet("topic");
  public static final TabIcon QUOTE_DETAILS = new TabIcon("quote_details");
  public static final TabIcon QUOTE_MATRIX = new TabIcon("quote_matrix");
}
