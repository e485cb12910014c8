package feature.calendars.content;

import ji18n.Language;

/**
 * The regions a street calendar covers; the code names the region in the topic keys.
 */
public enum CalendarRegion
{
  US("US", "United States"),
  EUROPE("EU", "Europe"),
  ASIA("AP", "Asia Pacific");

  private final String m_code;
  private final String m_key;

  CalendarRegion(String code, String key)
  {
    m_code = code;
    m_key = key;
  }

  public String code() { return m_code; }

  @Override
  public String toString() { return Language.get(m_key); }
}
