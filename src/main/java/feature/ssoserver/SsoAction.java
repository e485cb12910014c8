package feature.ssoserver;

import jutils.StringUtils;

/**
 * Actions of the single-sign-on server: pages of the account web site that the program opens in
 * the user's browser. The browser is not rebuilt: this stand-in records and logs the page it was
 * asked to open.
 */
public enum SsoAction
{
  FM_DVP("FM_DVP"),
  CS_TRADE_CANCEL("CS_TRADE_CANCEL"),
  SUBSCRIBE_MAIN("SUBSCRIBE_MAIN");

  private static volatile String s_lastRequest;

  private final String m_action;

  SsoAction(String action)
  {
    m_action = action;
  }

  /** The action's code, as the SSO menu lists the user's actions. */
  public String action() { return m_action; }

  public void viewUrl()
  {
    viewUrl(null);
  }

  /** Opens the action's page with the parameters (none when null). */
  public void viewUrl(String parameters)
  {
    s_lastRequest = parameters == null ? m_action : m_action + "?" + parameters;
    StringUtils.log("Browser asked for the SSO page " + s_lastRequest);
  }

  /** The parameters that name a service on the SSO pages. */
  public static String createServiceParameters(String serviceCode)
  {
    return "service=" + serviceCode;
  }

  /** The page last asked for ("ACTION" or "ACTION?parameters"); null before any. */
  public static String getLastRequest() { return s_lastRequest; }
}
