package pelbetec.selection;

/**
 * The kind of window a selection comes from or goes to, with what such a window can do.
 */
public enum Context
{
  QUOTE_DETAILS(false, true),
  OPTION_TRADER(false, true),
  SPREAD_TRADER(false, true),
  INTEGRATED_TICKET_QUOTE_TABLE(false, false),
  MAIN_MENU(true, true),
  // the ticker menu's windows (added by Q2)
  TRADING_PAGE(true, true),
  QUOTE_MATRIX_PAGE(true, true),
  NEWS(true, false),
  OPTION_TRADER_QUOTE_TABLE(false, true),
  // the chart windows
  CHART(false, true),
  // the time and sales windows
  TIME_AND_SALES(false, true),
  // a window without a selection context of its own
  UNKNOWN(false, false);

  private final boolean m_tabable;
  private final boolean m_fundamentals;

  Context(boolean tabable, boolean fundamentals)
  {
    m_tabable = tabable;
    m_fundamentals = fundamentals;
  }

  /** Whether the window holds tabs that other pages can be added to. */
  public boolean isTabable() { return m_tabable; }

  public boolean canShowFundamentals() { return m_fundamentals; }

  /** Whether the window lists pending (not yet resolved) contracts; none of these does. */
  public boolean isPendingPage() { return false; }

  // what the ticker menu of a window of this kind shows (added by Q2)

  private boolean isOneOf(Context... contexts)
  {
    for (Context c : contexts)
    {
      if (c == this)
        return true;
    }
    return false;
  }

  /** The kind of the quote page; a trading page when there is none. */
  public static Context getByPage(jclient.Page page)
  {
    return page == null || page.getContext() == null ? TRADING_PAGE : page.getContext();
  }

  public boolean canShowTickerPopupMenu() { return !isOneOf(MAIN_MENU); }

  public boolean canLaunchMdSubscription() { return isOneOf(TRADING_PAGE, QUOTE_MATRIX_PAGE, QUOTE_DETAILS); }

  public boolean isQuoteMatrix() { return this == QUOTE_MATRIX_PAGE; }

  public boolean canShowTradeMenu() { return !isOneOf(NEWS, MAIN_MENU); }

  public boolean canShowRFQ() { return isOneOf(TRADING_PAGE, QUOTE_MATRIX_PAGE); }

  public boolean canShowLegs() { return isOneOf(TRADING_PAGE, QUOTE_MATRIX_PAGE); }

  /** No window of these kinds is a blotter's orders panel. */
  public boolean isBlotterOrdersPanel() { return false; }

  public boolean isOptionTrader() { return isOneOf(OPTION_TRADER, OPTION_TRADER_QUOTE_TABLE); }

  /** No window of these kinds is the fundamentals window. */
  public boolean isFundamentals() { return false; }

  public boolean canPasteTicker() { return isOneOf(TRADING_PAGE, QUOTE_MATRIX_PAGE); }

  public boolean canShowNextContract() { return isOneOf(TRADING_PAGE, QUOTE_MATRIX_PAGE, QUOTE_DETAILS); }

  public boolean canShowTradingToolsMenu() { return !isOneOf(MAIN_MENU); }

  public boolean canShowInfoToolsMenu() { return !isOneOf(MAIN_MENU, INTEGRATED_TICKET_QUOTE_TABLE); }

  public boolean canShowChartsMenus() { return !isOneOf(MAIN_MENU, INTEGRATED_TICKET_QUOTE_TABLE); }

  public boolean canShowWhatIf() { return this == TRADING_PAGE; }

  public boolean canEnterCusip() { return this == TRADING_PAGE; }

  public boolean canEditDividends() { return isOneOf(TRADING_PAGE, OPTION_TRADER, OPTION_TRADER_QUOTE_TABLE); }

  public boolean canConfigureOrderPresets() { return isOneOf(TRADING_PAGE, QUOTE_MATRIX_PAGE); }

  public boolean canShowExecutions() { return !isOneOf(NEWS, MAIN_MENU); }


  /** The kind of a table page: a quote page's own, else (an order or position page) a trading page. */
  public static Context getByPage(jclient.TablePage page)
  {
    return page instanceof jclient.Page ? getByPage((jclient.Page) page) : TRADING_PAGE;
  }
}
