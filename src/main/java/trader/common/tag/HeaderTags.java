package trader.common.tag;

/**
 * The program's header tags: titles, menu names, labels and messages, each keyed by its name.
 */
public class HeaderTags
{

  public static final HeaderTag WINDOW_GROUP = new HeaderTag("WINDOW_GROUP");

  public static final HeaderTag ACTIVE_CHECK = new HeaderTag("ACTIVE_CHECK");

  public static final HeaderTag ACTIVITY_PANE = new HeaderTag("ACTIVITY_PANE");

  public static final HeaderTag DATA_REQUEST = new HeaderTag("DATA_REQUEST");

  public static final HeaderTag EXTRA_MENU = new HeaderTag("EXTRA_MENU");

  public static final HeaderTag MAIN_MENU = new HeaderTag("MAIN_MENU");

  public static final HeaderTag OPEN = new HeaderTag("OPEN");

  public static final HeaderTag OPTION_MENU = new HeaderTag("OPTION_MENU");

  public static final HeaderTag ORDER_MENU = new HeaderTag("ORDER_MENU");

  public static final HeaderTag REFRESH = new HeaderTag("REFRESH");

  public static final HeaderTag TAB_KEY = new HeaderTag("TAB_KEY");

  public static final HeaderTag TOOLS_MENU = new HeaderTag("TOOLS_MENU");

  public static final HeaderTag TRADE_MENU = new HeaderTag("TRADE_MENU");

  public static final HeaderTag VIEW_MENU = new HeaderTag("VIEW_MENU");

  public static final HeaderTag MENU_BAR = new HeaderTag("MENU_BAR");

  public static final HeaderTag TOOLBAR = new HeaderTag("TOOLBAR");

  public static final HeaderTag COMPACT_MODE = new HeaderTag("COMPACT_MODE");

  public static final HeaderTag TOP_MATRIX = new HeaderTag("TOP_MATRIX");
  public static final HeaderTag BOTTOM_MATRIX = new HeaderTag("BOTTOM_MATRIX");

  public static final HeaderTag CLOSE_QUOTE_DETAILS = new HeaderTag("CLOSE_QUOTE_DETAILS");
  public static final HeaderTag QUOTE_DETAILS = new HeaderTag("QUOTE_DETAILS");
  public static final HeaderTag QUOTE_DETAILS_SETTINGS = new HeaderTag("QUOTE_DETAILS_SETTINGS");
  public static final HeaderTag QUOTE_DETAILS_PAGE = new HeaderTag("QUOTE_DETAILS_PAGE");
  public static final HeaderTag QUOTE_DETAILS_TITLE = new HeaderTag("QUOTE_DETAILS_TITLE");
  public static final HeaderTag FILE_MENU = new HeaderTag("FILE_MENU");
  public static final HeaderTag HOTKEYS_MENU = new HeaderTag("HOTKEYS_MENU");
  public static final HeaderTag NEW_QUOTE_DETAILS = new HeaderTag("NEW_QUOTE_DETAILS");
  public static final HeaderTag REFRESH_QUOTE_DETAILS = new HeaderTag("REFRESH_QUOTE_DETAILS");
  public static final HeaderTag NEW_NEWS_DETAILS = new HeaderTag("NEW_NEWS_DETAILS");
  public static final HeaderTag REFRESH_NEWS_DETAILS = new HeaderTag("REFRESH_NEWS_DETAILS");

  public static final HeaderTag UNDERLYING = new HeaderTag("UNDERLYING");

  public static final HeaderTag OK = new HeaderTag("OK");
  public static final HeaderTag CANCEL = new HeaderTag("CANCEL");
  public static final HeaderTag FILTER_LABEL = new HeaderTag("FILTER_LABEL");
  public static final HeaderTag SELECTED_LABEL = new HeaderTag("SELECTED_LABEL");
  public static final HeaderTag FILTER_PROMPT = new HeaderTag("FILTER_PROMPT");
  public static final HeaderTag AS_OF = new HeaderTag("AS_OF");
  public static final HeaderTag CONTAINER_TYPE = new HeaderTag("CONTAINER_TYPE");
  public static final HeaderTag CONTRACTS = new HeaderTag("CONTRACTS");
  public static final HeaderTag DISPLAYING = new HeaderTag("DISPLAYING");
  public static final HeaderTag MULTI_NEWS = new HeaderTag("MULTI_NEWS");
  public static final HeaderTag NEWS = new HeaderTag("NEWS");
  public static final HeaderTag NEWSWIRE = new HeaderTag("NEWSWIRE");
  public static final HeaderTag PRODUCT_SUBTYPE = new HeaderTag("PRODUCT_SUBTYPE");
  public static final HeaderTag PRODUCT_TYPE = new HeaderTag("PRODUCT_TYPE");

  public static final HeaderTag NO_FREE_SLOT = new HeaderTag("NO_FREE_SLOT");
  public static final HeaderTag DELETE_SELECTED_TABS = new HeaderTag("DELETE_SELECTED_TABS");
  public static final HeaderTag DELETE_TAB = new HeaderTag("DELETE_TAB");
  public static final HeaderTag UNNAMED_TAB = new HeaderTag("UNNAMED_TAB");
  public static final HeaderTag EXIT = new HeaderTag("EXIT");
  public static final HeaderTag WINDOW_MENU = new HeaderTag("WINDOW_MENU");
  public static final HeaderTag CLOSE_PAGE = new HeaderTag("CLOSE_PAGE");
  public static final HeaderTag DELETE_PAGE = new HeaderTag("DELETE_PAGE");

  public static final HeaderTag BUY = new HeaderTag("BUY");

  public static final HeaderTag SELL = new HeaderTag("SELL");

  public static final HeaderTag SPREAD = new HeaderTag("SPREAD");

  public static final HeaderTag CLOSE = new HeaderTag("CLOSE");

  public static final HeaderTag ORDER_ACCEPTED = new HeaderTag("ORDER_ACCEPTED");

  public static final HeaderTag RELOAD = new HeaderTag("RELOAD");

  public static final HeaderTag SELECT_ALL_OPTIONS = new HeaderTag("SELECT_ALL_OPTIONS");

  public static final HeaderTag OPTION_DETAILS = new HeaderTag("OPTION_DETAILS");

  public static final HeaderTag CLEAR_OPTIONS = new HeaderTag("CLEAR_OPTIONS");

  public static final HeaderTag COPY_OPTIONS = new HeaderTag("COPY_OPTIONS");

  public static final HeaderTag SELECT_ALL_ORDERS = new HeaderTag("SELECT_ALL_ORDERS");

  public static final HeaderTag ORDER_DETAILS = new HeaderTag("ORDER_DETAILS");

  public static final HeaderTag DUMP_TAB = new HeaderTag("DUMP_TAB");

  public static final HeaderTag OPTION_TRADER = new HeaderTag("OPTION_TRADER");

  public static final HeaderTag CLEAR_RECENT = new HeaderTag("CLEAR_RECENT");

  public static final HeaderTag ALGO_TRADER = new HeaderTag("ALGO_TRADER");
  public static final HeaderTag ALGO_SUMMARY = new HeaderTag("ALGO_SUMMARY");
  public static final HeaderTag GREEK_PORTFOLIO = new HeaderTag("GREEK_PORTFOLIO");
  public static final HeaderTag YIELD_OPTIMIZER = new HeaderTag("YIELD_OPTIMIZER");
  public static final HeaderTag FX_TRADER = new HeaderTag("FX_TRADER");

  public static final HeaderTag SHOW_MENU_BAR = new HeaderTag("SHOW_MENU_BAR");

  public static final HeaderTag UP_TICK = new HeaderTag("UP_TICK");
  public static final HeaderTag DOWN_TICK = new HeaderTag("DOWN_TICK");
  public static final HeaderTag TOOLTIP_TEXT = new HeaderTag("TOOLTIP_TEXT");
  public static final HeaderTag ACTION_TEXT = new HeaderTag("ACTION_TEXT");
  public static final HeaderTag SHOW = new HeaderTag("SHOW");
  public static final HeaderTag SHOW_DETAIL = new HeaderTag("SHOW_DETAIL");
  public static final HeaderTag HIDE = new HeaderTag("HIDE");
  public static final HeaderTag HIDE_DETAIL = new HeaderTag("HIDE_DETAIL");
  public static final HeaderTag HELP_TEXT = new HeaderTag("HELP_TEXT");

  public static final HeaderTag DO_NOT_ASK_AGAIN = new HeaderTag("DO_NOT_ASK_AGAIN");
  public static final HeaderTag DO_NOT_ASK_AGAIN_TOOLTIP = new HeaderTag("DO_NOT_ASK_AGAIN_TOOLTIP");
  public static final HeaderTag QUOTE_DETAILS_OPTION = new HeaderTag("QUOTE_DETAILS_OPTION");
  public static final HeaderTag QUOTE_DETAILS_FRAME = new HeaderTag("QUOTE_DETAILS_FRAME");
  public static final HeaderTag SETTINGS_GROUP = new HeaderTag("SETTINGS_GROUP");
}
