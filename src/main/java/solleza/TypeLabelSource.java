package solleza;

import jutils.ExtendedCalendar;

/**
 * The clock of the historical queries and the request types whose data comes only as quotes.
 */
public class TypeLabelSource
{
  /** Now. */
  public static ExtendedCalendar a() { return new ExtendedCalendar(ExtendedCalendar.now()); }

  /** Whether requests of the type ask for quotes (bid and ask), which have no bars of their own. */
  public static boolean c(String type) { return "BID_ASK".equals(type); }
}
