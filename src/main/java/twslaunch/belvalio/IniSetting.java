package twslaunch.belvalio;

/**
 * One key of an ini file with the value it has when the file does not set it.
 */
public class IniSetting
{
  private final IniSettings m_file;
  private final String m_section;
  private final String m_key;
  private final String m_default;

  public IniSetting(IniSettings file, String section, String key, String defaultValue)
  {
    m_file = file;
    m_section = section;
    m_key = key;
    m_default = defaultValue;
  }

  /** The value of the key. */
  public String a() { return m_file.getString(m_section, m_key, m_default); }
}
