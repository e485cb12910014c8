/*
 * Shared Tag constants for menu names, sections, items and window fields, each created once when
 * the class is first loaded, from a key string identical to its field name. Users take them by
 * reference, for instance passing one to TaggedLabel, TagCheckBox or TaggedMenu, and TaggedLabel
 * and TagCheckBox show its getText(). Each field holds the only object it creates, so comparing a
 * field with == matches only itself and never another new Tag built from the same key.
 */
package trader.common.tag;

/**
 * The tags of the main menus: menu names, sections and items, each keyed by its name.
 */
public class Tags
{
  /**
   * Down to WATCHLIST the names run in ASCII order, where the underscore sorts after letters:
   * ALERTS comes before ALERT_SETTINGS, SETTINGS before SET_ALARM, and SYMBOLS_SECTION before
   * SYMBOL_DETAIL.
   */
  public static final Tag ACCOUNT = new Tag("ACCOUNT");
  public static final Tag ACCOUNT_SECTION = new Tag("ACCOUNT_SECTION");
  public static final Tag ACTIONS_MENU = new Tag("ACTIONS_MENU");
  public static final Tag ACTIONS_SECTION = new Tag("ACTIONS_SECTION");
  public static final Tag ALERTS = new Tag("ALERTS");
  public static final Tag ALERT_SETTINGS = new Tag("ALERT_SETTINGS");
  public static final Tag ANALYTICS_MENU = new Tag("ANALYTICS_MENU");
  public static final Tag ANALYTICS_SECTION = new Tag("ANALYTICS_SECTION");
  public static final Tag AUDIT = new Tag("AUDIT");
  public static final Tag BALANCES = new Tag("BALANCES");
  public static final Tag CHART = new Tag("CHART");
  public static final Tag DETAIL = new Tag("DETAIL");
  public static final Tag EDIT_MODEL = new Tag("EDIT_MODEL");
  public static final Tag EXECUTIONS = new Tag("EXECUTIONS");
  public static final Tag FINANCIAL = new Tag("FINANCIAL");
  public static final Tag GRID = new Tag("GRID");
  public static final Tag MODEL = new Tag("MODEL");
  public static final Tag NEWS_ALERT_SETTINGS = new Tag("NEWS_ALERT_SETTINGS");
  public static final Tag NEWS_SECTION = new Tag("NEWS_SECTION");
  public static final Tag OPTION_ANALYTICS = new Tag("OPTION_ANALYTICS");
  public static final Tag ORDER = new Tag("ORDER");
  public static final Tag PORTFOLIO = new Tag("PORTFOLIO");
  public static final Tag PORTFOLIO_ANALYTICS = new Tag("PORTFOLIO_ANALYTICS");
  public static final Tag PORTFOLIO_SECTION = new Tag("PORTFOLIO_SECTION");
  public static final Tag POSITIONS = new Tag("POSITIONS");
  public static final Tag SETTINGS = new Tag("SETTINGS");
  public static final Tag SET_ALARM = new Tag("SET_ALARM");
  public static final Tag SUBSCRIBE = new Tag("SUBSCRIBE");
  public static final Tag SYMBOL = new Tag("SYMBOL");
  public static final Tag SYMBOLS_SECTION = new Tag("SYMBOLS_SECTION");
  public static final Tag SYMBOL_DETAIL = new Tag("SYMBOL_DETAIL");
  public static final Tag SYMBOL_QUOTE = new Tag("SYMBOL_QUOTE");
  public static final Tag TEMPLATES = new Tag("TEMPLATES");
  public static final Tag TITLE = new Tag("TITLE");
  public static final Tag TRADE = new Tag("TRADE");
  public static final Tag TRADING = new Tag("TRADING");
  public static final Tag WATCHLIST = new Tag("WATCHLIST");

  /**
   * The blank-line groups from here on are not sorted (PNL follows STATEMENT), so search every
   * group for a key before adding it. The compiler rejects a repeated field name but not a second
   * field holding the same key string.
   */
  public static final Tag CROSS_TICKET = new Tag("CROSS_TICKET");
  public static final Tag ORDER_WIZARD = new Tag("ORDER_WIZARD");
  public static final Tag PORTFOLIO_CALENDAR = new Tag("PORTFOLIO_CALENDAR");
  public static final Tag STATEMENT = new Tag("STATEMENT");
  public static final Tag PNL = new Tag("PNL");

  /**
   * AUDIT_REPORT and TRADE_REPORT are keys of their own, apart from AUDIT and TRADE above, so they
   * are separate objects that never match those by reference.
   */
  public static final Tag ORDER_DEFAULTS = new Tag("ORDER_DEFAULTS");
  public static final Tag TRADE_REPORT = new Tag("TRADE_REPORT");
  public static final Tag AUDIT_REPORT = new Tag("AUDIT_REPORT");
  public static final Tag CONTRACT_SEARCH = new Tag("CONTRACT_SEARCH");
  public static final Tag CONTRACT_DETAILS = new Tag("CONTRACT_DETAILS");
  public static final Tag TOPICS = new Tag("TOPICS");
  public static final Tag INDEX_TRADER = new Tag("INDEX_TRADER");
  public static final Tag MUTUAL_FUNDS = new Tag("MUTUAL_FUNDS");
  public static final Tag INTEGRATED_TICKET = new Tag("INTEGRATED_TICKET");

  public static final Tag FUNDAMENTALS = new Tag("FUNDAMENTALS");

  /**
   * ALARM is not SET_ALARM: the two keys differ and name different objects.
   */
  public static final Tag ALARM = new Tag("ALARM");

  public static final Tag OPEN_ORDERS = new Tag("OPEN_ORDERS");
  public static final Tag PROTOCOL = new Tag("PROTOCOL");

  public static final Tag ADD_CONTRACT = new Tag("ADD_CONTRACT");
  public static final Tag UNDO = new Tag("UNDO");
  public static final Tag COPY = new Tag("COPY");
  public static final Tag PASTE = new Tag("PASTE");
  public static final Tag SELECT_ALL = new Tag("SELECT_ALL");
  public static final Tag PREFERENCES = new Tag("PREFERENCES");
  public static final Tag ORDER_ENTRY = new Tag("ORDER_ENTRY");
  public static final Tag TRANSMIT = new Tag("TRANSMIT");
  public static final Tag CANCEL_ALL = new Tag("CANCEL_ALL");
  public static final Tag TRADING_MODE = new Tag("TRADING_MODE");
  public static final Tag CONFIGURE_TOOLS = new Tag("CONFIGURE_TOOLS");

  public static final Tag MARKET_SCANNER = new Tag("MARKET_SCANNER");

  /**
   * SYMBOL_PAIR is its own key, apart from SYMBOL. No field here is derived from another, so the
   * order of these initializers has no effect.
   */
  public static final Tag TYPE = new Tag("TYPE");
  public static final Tag SYMBOL_PAIR = new Tag("SYMBOL_PAIR");
  public static final Tag SIZE = new Tag("SIZE");
  public static final Tag BID_ASK = new Tag("BID_ASK");
  public static final Tag DATE_RANGE = new Tag("DATE_RANGE");
  public static final Tag STOCKS_ONLY = new Tag("STOCKS_ONLY");
  public static final Tag INITIAL_LOAD = new Tag("INITIAL_LOAD");
  public static final Tag ACTION_TOOLBAR = new Tag("ACTION_TOOLBAR");

  /**
   * MORE_INFO is the last constant, in a group of its own.
   */
  public static final Tag MORE_INFO = new Tag("MORE_INFO");
}
