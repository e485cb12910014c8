package jclient;

/**
 * The account of the session.
 */
public class Account
{
  private final String m_name;

  public Account(String name)
  {
    m_name = name != null ? name : "";
  }

  /** The account's name; empty before log-in. */
  public String getName() { return m_name; }

  public String toString() { return m_name; }

  private volatile String m_baseCurrency;

  /** The currency the account's values are kept in; null until the server reports it. */
  public String getBaseCurrency() { return m_baseCurrency; }

  public void setBaseCurrency(String currency) { m_baseCurrency = currency; }

  // what the account may do; set at log-in from the server's account data
  private volatile boolean m_privileged;
  private volatile boolean m_orderAccess = true;
  private volatile boolean m_tradeMenuEnabled = true;
  private volatile boolean m_balancesEnabled = true;
  private volatile boolean m_titleEnabled = true;
  private final LaunchInfo m_launchInfo = new LaunchInfo();
  private final AccountConfig m_config = new AccountConfig();
  private final MarketData m_marketData = new MarketData();

  /** Whether the account is an advisor's or a broker's, with access to all menus. */
  public boolean isPrivileged() { return m_privileged; }

  /** Whether the account may see and manage orders. */
  public boolean hasOrderAccess() { return m_orderAccess; }

  /** Whether the account may trade: not in a read-only session. */
  public boolean isTradingEnabled() { return !ClientConfig.getInstance().isReadOnly(); }

  /** Whether the trade menu item shows: the account trades and has it enabled. */
  public boolean isTradeMenuEnabled() { return m_tradeMenuEnabled && isTradingEnabled(); }

  public boolean isBalancesEnabled() { return m_balancesEnabled; }

  /** Whether the account's title item shows in the menus. */
  public boolean isTitleEnabled() { return m_titleEnabled; }

  public LaunchInfo getLaunchInfo() { return m_launchInfo; }

  public AccountConfig getConfig() { return m_config; }

  public MarketData getMarketData() { return m_marketData; }

  /** What the account was launched with: the link to its web portal. */
  public static class LaunchInfo
  {
    private volatile String m_accountLink;

    public String getAccountLink() { return m_accountLink; }

    public void setAccountLink(String link) { m_accountLink = link; }
  }

  /** The account's configuration: which tools it has. */
  public static class AccountConfig
  {
    private volatile boolean m_symbolDetailEnabled = true;
    private final OrderConfig m_orderConfig = new OrderConfig();

    public boolean isSymbolDetailEnabled() { return m_symbolDetailEnabled; }

    public void setSymbolDetailEnabled(boolean enabled) { m_symbolDetailEnabled = enabled; }

    public OrderConfig getOrderConfig() { return m_orderConfig; }
  }

  /** Whether the account's orders are shown. */
  public static class OrderConfig
  {
    private volatile boolean m_disabled;

    public boolean isDisabled() { return m_disabled; }

    public void setDisabled(boolean disabled) { m_disabled = disabled; }
  }

  /** The account's market data: the permissions it has. */
  public static class MarketData
  {
    private final MarketDataPermissions m_permissions = new MarketDataPermissions();

    public MarketDataPermissions getPermissions() { return m_permissions; }
  }

  /** The codes of the account's market-data permissions, and its news topic permissions. */
  public static class MarketDataPermissions
  {
    private final java.util.Set<String> m_codes = new java.util.concurrent.CopyOnWriteArraySet<String>();
    private volatile boolean m_topics;

    public boolean contains(String code) { return m_codes.contains(code); }

    public void add(String code) { m_codes.add(code); }

    /** Whether the account may choose news topics. */
    public boolean hasTopics() { return m_topics; }
  }


  // ---- the account's order permissions

  private final OrderPermissions m_permissions = new OrderPermissions();

  /** Whether orders can go to the account now: the session is connected and lists it. */
  public boolean isActive()
  {
    ClientConfig config = ClientConfig.getInstance();
    return config.isConnected() && config.getAccountManager().getAccounts().contains(m_name);
  }

  public OrderPermissions getPermissions() { return m_permissions; }

  /** Told when a permission of the account changes, by its code. */
  public interface PermissionListener
  {
    /** The code of a change of the order review. */
    int REVIEW = 4;

    void onPermissionChanged(int code);
  }

  /**
   * What the account's orders may do: a read-only session restricts them; an account under order
   * review has its orders reviewed before they go out.
   */
  public static class OrderPermissions
  {
    private volatile boolean m_reviewRequired;
    private volatile boolean m_reviewEnabled;
    private volatile boolean m_reviewActive;
    private final java.util.Map<PermissionListener, Integer> m_listeners = new java.util.concurrent.ConcurrentHashMap<PermissionListener, Integer>();

    public boolean isRestricted() { return ClientConfig.getInstance().isReadOnly(); }

    public boolean isReviewRequired() { return m_reviewRequired; }

    public boolean isReviewEnabled() { return m_reviewEnabled; }

    public boolean isReviewActive() { return m_reviewActive; }

    /** Keeps the listener for changes of the code. */
    public void addListener(PermissionListener listener, int code) { m_listeners.put(listener, code); }

    public void removeListener(PermissionListener listener) { m_listeners.remove(listener); }
  }
}
