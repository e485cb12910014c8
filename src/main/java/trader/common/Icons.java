package trader.common;

/**
 * The program's icons.
 */
public class Icons
{
  public static final IconSet CLOSE = new IconSet("close");
  public static final IconSet LOCKED = new IconSet("locked");
  public static final TabIcon OPTIONS = new TabIcon("options");
  public static final IconSet SETTINGS = new IconSet("settings");
  public static final IconSet TOPIC = new IconSet("topic");
  public static final TabIcon QUOTE_DETAILS = new TabIcon("quote_details");
  public static final TabIcon QUOTE_MATRIX = new TabIcon("quote_matrix");

  public static final IconSet ACCOUNT = new IconSet("account");
  public static final IconSet ALARM = new IconSet("alarm");
  public static final IconSet CHART = new IconSet("chart");
  public static final IconSet DETAIL = new IconSet("detail");
  public static final IconSet EDIT_MODEL = new IconSet("edit_model");
  public static final IconSet EXECUTIONS = new IconSet("executions");
  public static final IconSet GRID = new IconSet("grid");
  public static final IconSet MODEL = new IconSet("model");
  public static final IconSet NEWS = new IconSet("news");
  public static final IconSet OPEN_ORDERS = new IconSet("open_orders");
  public static final IconSet OPTION_ANALYTICS = new IconSet("option_analytics");
  public static final IconSet PORTFOLIO = new IconSet("portfolio");
  public static final IconSet PORTFOLIO_ANALYTICS = new IconSet("portfolio_analytics");
  public static final IconSet PROTOCOL = new IconSet("protocol");
  public static final IconSet QUOTE = new IconSet("quote");
  public static final IconSet SYMBOL = new IconSet("symbol");
  public static final IconSet SYMBOL_DETAIL = new IconSet("symbol_detail");
  public static final IconSet TITLE = new IconSet("title");
  public static final IconSet TOPICS = new IconSet("topics");
  public static final IconSet TRADE = new IconSet("trade");
  public static final IconSet WATCHLIST = new IconSet("watchlist");


  public static final IconResource SORT_ASC = new IconResource("sort_asc");
  public static final IconResource SORT_ASC_BROKEN = new IconResource("sort_asc_broken");
  public static final IconResource SORT_DESC = new IconResource("sort_desc");
  public static final IconResource SORT_DESC_BROKEN = new IconResource("sort_desc_broken");

  public static final IconSet ORDERS = new IconSet("orders");
  public static final IconSet TOOLS = new IconSet("tools");
}
