package jclient;

import javax.swing.Timer;

import belvalio.SystemSettings;

import jutils.StringUtils;

/**
 * Logs the session off once a day at the system settings' auto-logoff time: its timer looks each
 * minute whether the time has come (the day after the settings' border time).
 */
public class AutoLogoff
{
  private static final long DAY_MS = 24L * 3600 * 1000;

  private final ClientConfig m_config;
  private final Timer m_timer = new Timer(60000, e -> check());
  // a start after today's logoff time waits for tomorrow's
  private long m_lastLogoff = System.currentTimeMillis();

  AutoLogoff(ClientConfig config)
  {
    m_config = config;
    m_timer.start();
  }

  public Timer getTimer() { return m_timer; }

  private void check()
  {
    SystemSettings settings = m_config.getSettings().getSystemSettings();
    if (!settings.isAutoLogoffTimeValid() || settings.getBorderTime() == null)
      return;
    long logoff = settings.getBorderTime().getTimeInMillis() + DAY_MS;
    long now = System.currentTimeMillis();
    if (now >= logoff && m_lastLogoff < logoff && m_config.isConnected())
    {
      m_lastLogoff = now;
      StringUtils.log("Auto-logoff at " + settings.getAutoLogoffTime());
      m_config.disconnect();
    }
  }
}
