package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jfix.Profile;

import jutils.Callback;
import jutils.StringUtils;

import twslaunch.belvalio.IniSettings;

/**
 * The trading application as its features see it: the session's account and portfolio, the UI
 * policy, the application settings (the [Application] section of the ini file) and the listeners
 * of the loaded profile (told at each log-on).
 */
public class TradingApp
{
  private static final TradingApp INSTANCE = new TradingApp();

  private final List<Callback> m_loadListeners = new CopyOnWriteArrayList<Callback>();
  private final SessionPortfolio m_portfolio = new SessionPortfolio();
  private final Account m_account = new Account();

  public static TradingApp getInstance() { return INSTANCE; }

  public void addLoadListener(Callback listener) { m_loadListeners.add(listener); }

  public void removeLoadListener(Callback listener) { m_loadListeners.remove(listener); }

  /** The log-on loaded the profile. */
  public void fireLoaded(Profile profile)
  {
    for (Callback l : m_loadListeners)
    {
      try {
        l.call(profile);
      } catch (RuntimeException e) {
        StringUtils.logError("load listener failed", e);
      }
    }
  }

  public Account getAccount() { return m_account; }

  public UiPolicy getUiPolicy() { return ClientConfig.getInstance().getUiPolicy(); }

  public Settings getSettings() { return new Settings(); }

  /** The session's account. */
  public class Account
  {
    public SessionPortfolio getPortfolio() { return m_portfolio; }
  }

  /** The application settings: the ini file's [Application] section. */
  public static class Settings
  {
    public static final String SECTION = "Application";

    /** The value of the key; "" when unset. */
    public String getValue(String key)
    {
      IniSettings ini = new IniSettings();
      ini.load(IniSettings.defaultFile());
      return ini.getString(SECTION, key, "");
    }
  }
}
