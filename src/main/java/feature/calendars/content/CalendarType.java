package feature.calendars.content;

import ji18n.Language;

/**
 * The kinds of street calendar: economic events, corporate earnings, dividends and splits,
 * offerings (IPOs and secondary offerings) and corporate events (calls and webcasts). The code
 * names the calendar in the news source's topic keys ("RSE:SESYS_<code>_<region>").
 */
public enum CalendarType
{
  ECONOMIC_EVENTS("ECON", "Economic Events"),
  EARNINGS("EARN", "Corporate Earnings"),
  DIVIDENDS("DIV", "Dividends and Splits"),
  OFFERINGS("IPO", "IPOs and Offerings"),
  EVENTS("EVT", "Corporate Events");

  // leftover flag that callers test; stays false
  public static boolean FLAG;

  private final String m_code;
  private final String m_key;

  CalendarType(String code, String key)
  {
    m_code = code;
    m_key = key;
  }

  public String code() { return m_code; }

  /** The calendar's name, as the selector and the tab show it. */
  @Override
  public String toString() { return Language.get(m_key); }
}
