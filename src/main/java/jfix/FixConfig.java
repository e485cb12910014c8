package jfix;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import twslaunch.belvalio.IniSettings;

/**
 * The vendor (FIX) settings of the session: the keys and values of the section [FIX] of the ini
 * file of the settings folder, which the pages of the account's web portal get as parameters.
 */
public class FixConfig
{
  public static final String SECTION = "FIX";

  private final Map<String, String> m_settings;

  public FixConfig(Map<String, String> settings)
  {
    m_settings = settings;
  }

  /** The settings of the ini file of the settings folder. */
  public static FixConfig load()
  {
    IniSettings ini = new IniSettings();
    ini.load(IniSettings.defaultFile());
    Map<String, String> settings = new LinkedHashMap<String, String>();
    for (Iterator<Map.Entry<String, String>> it = ini.section(SECTION).iterator(); it.hasNext();) {
      Map.Entry<String, String> e = it.next();
      settings.put(e.getKey(), e.getValue());
    }
    return new FixConfig(settings);
  }

  public Map getSettings() { return m_settings; }
}
