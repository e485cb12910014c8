package feature.configure.data_holders;

/**
 * A time of day as the settings keep it: "hh:mm,AM" or "hh:mm,PM".
 */
public class AmPmTime
{
  private final String m_time;
  private final boolean m_am;

  public AmPmTime(String time, boolean am)
  {
    m_time = time;
    m_am = am;
  }

  /** The time of the text "hh:mm,AM|PM" (PM unless it says AM). */
  public static AmPmTime parse(String text)
  {
    int comma = text.indexOf(',');
    return comma < 0 ? new AmPmTime(text.trim(), false) : new AmPmTime(text.substring(0, comma).trim(), "AM".equalsIgnoreCase(text.substring(comma + 1).trim()));
  }

  /** The time as "hh:mm". */
  public String getTime() { return m_time; }

  public boolean isAm() { return m_am; }

  public String toString() { return m_time + "," + (m_am ? "AM" : "PM"); }
}
