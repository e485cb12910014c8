package twslaunch.jutils;

import twslaunch.belvalio.IniSettings;

/**
 * The log choices of the [Logging] section of the ini file of the settings folder: ServiceLog=true
 * writes the messages of the server connections to the "svc_in"/"svc_out" logs.
 */
public class LogSettings
{
  public static final String SECTION = "Logging";

  private final boolean m_serviceLogEnabled;

  public LogSettings(boolean serviceLogEnabled)
  {
    m_serviceLogEnabled = serviceLogEnabled;
  }

  public static LogSettings load()
  {
    IniSettings ini = new IniSettings();
    ini.load(IniSettings.defaultFile());
    return new LogSettings(Boolean.parseBoolean(ini.getString(SECTION, "ServiceLog", "false")));
  }

  public boolean isServiceLogEnabled() { return m_serviceLogEnabled; }
}
