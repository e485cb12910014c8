package jclient;

/**
 * What the session may do, set at log-in: the tools and menus it has.
 */
public class Capabilities
{
  private volatile boolean m_contractSearchEnabled = true;
  private volatile boolean m_preferencesEnabled = true;
  private volatile boolean m_windowMenuEnabled = true;
  private volatile boolean m_watchlistEnabled = true;
  private final AccountOptions m_accountOptions = new AccountOptions();

  public boolean isContractSearchEnabled() { return m_contractSearchEnabled; }

  public boolean isPreferencesEnabled() { return m_preferencesEnabled; }

  /** Whether the session may switch to trading mode: it is not read-only. */
  public boolean isTradingModeEnabled() { return !ClientConfig.getInstance().isReadOnly(); }

  public boolean isWindowMenuEnabled() { return m_windowMenuEnabled; }

  public boolean isWatchlistEnabled() { return m_watchlistEnabled; }

  public AccountOptions getAccountOptions() { return m_accountOptions; }

  /** The account options of the menus: hidden for sessions that do not choose accounts. */
  public static class AccountOptions
  {
    private volatile boolean m_hidden;

    public boolean isHidden() { return m_hidden; }

    public void setHidden(boolean hidden) { m_hidden = hidden; }
  }


  // ---- what the quote matrix menus offer; set at log-in (area Q1)
  private volatile boolean m_cohoEnabled;
  private volatile boolean m_historicChartEnabled = true;
  private volatile boolean m_icbPlusPlusMenu;
  private volatile boolean m_quoteTracking;
  private volatile boolean m_requestOrderActions;
  private volatile boolean m_reportsItem;
  private volatile boolean m_symbolDetailEnabled = true;
  private final OrderOptions m_orderOptions = new OrderOptions();

  public boolean isCohoEnabled() { return m_cohoEnabled; }

  public boolean hasHistoricChart() { return m_historicChartEnabled; }

  public boolean showIcbPlusPlusRelatedMenu() { return m_icbPlusPlusMenu; }

  public boolean isQuoteTrackingEnabled() { return m_quoteTracking; }

  public boolean isRequestOrderActionsEnabled() { return m_requestOrderActions; }

  public boolean isReportsItemShown() { return m_reportsItem; }

  public boolean isSymbolDetailEnabled() { return m_symbolDetailEnabled; }

  public void setSymbolDetailEnabled(boolean enabled) { m_symbolDetailEnabled = enabled; }

  public OrderOptions getOrderOptions() { return m_orderOptions; }

  /** The order features of the session: the order settings menu, and reversing a position. */
  public static class OrderOptions
  {
    private volatile boolean m_enabled;
    private volatile boolean m_reverseAvailable = true;

    /** Whether the order settings replace the matrix's order submenu. */
    public boolean isEnabled() { return m_enabled; }

    public void setEnabled(boolean enabled) { m_enabled = enabled; }

    public boolean isReverseActionAvailable() { return m_reverseAvailable; }
  }
}
