package twslaunch.jclient.login;

import twslaunch.belvalio.IniSettings;

/**
 * The choices of the log-in: the user, from the [Logon] section of the ini file of the settings
 * folder (User, default the system's user name), and whether the session is to be read-only.
 */
public class LoginOptions
{
  public static final String SECTION = "Logon";

  private final String m_user;
  private volatile boolean m_readOnly;

  public LoginOptions(String user, boolean readOnly)
  {
    m_user = user;
    m_readOnly = readOnly;
  }

  /** The options of the ini file of the settings folder (ReadOnly=true asks for a read-only session). */
  public static LoginOptions load()
  {
    IniSettings ini = new IniSettings();
    ini.load(IniSettings.defaultFile());
    LoginOptions options = new LoginOptions(ini.getString(SECTION, "User", System.getProperty("user.name", "")),
        Boolean.parseBoolean(ini.getString(SECTION, "ReadOnly", "false")));
    options.m_accountLink = ini.getString(SECTION, "AccountLink", null);
    return options;
  }

  private volatile String m_accountLink;

  /** The address of the account's web portal (AccountLink); null when none is set. */
  public String getAccountLink() { return m_accountLink; }

  public String getUser() { return m_user; }

  /** Whether the user asked for a session that may not trade. */
  public boolean isReadOnly() { return m_readOnly; }

  public void setReadOnly(boolean readOnly) { m_readOnly = readOnly; }
}
