package twslaunch.trader.common.url;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import twslaunch.jclient.login.LoginOptions;
import twslaunch.trader.common.BrowserLauncher;

/**
 * Opens a page of the account's web portal signed in: its address with the user, whether the
 * session is read-only, and the parameters set, as the query.
 */
public class UrlCommand
{
  private final String m_address;
  private final LoginOptions m_loginOptions;
  private final Map<String, String> m_parameters = new LinkedHashMap<String, String>();

  public UrlCommand(String address, LoginOptions loginOptions)
  {
    m_address = address;
    m_loginOptions = loginOptions;
  }

  /** The log-in the page is opened with; null for none. */
  public LoginOptions getLoginOptions() { return m_loginOptions; }

  public void setParameter(String key, String value) { m_parameters.put(key, value); }

  /** The address with its query. */
  public String getUrl()
  {
    Map<String, String> query = new LinkedHashMap<String, String>();
    if (m_loginOptions != null) {
      query.put("user", m_loginOptions.getUser());
      query.put("readonly", String.valueOf(m_loginOptions.isReadOnly()));
    }
    query.putAll(m_parameters);
    StringBuilder url = new StringBuilder(m_address);
    char separator = m_address.indexOf('?') < 0 ? '?' : '&';
    for (Map.Entry<String, String> e : query.entrySet()) {
      url.append(separator).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
      separator = '&';
    }
    return url.toString();
  }

  private static String encode(String s) { return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8); }

  /** Asks the browser for the page. */
  public void open() { BrowserLauncher.open(getUrl()); }
}
