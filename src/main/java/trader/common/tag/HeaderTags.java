/*
 * Holds many HeaderTag constants as public static final fields. All of them are created with new
 * when the class is first initialized, and the first read of any one field triggers that because
 * object fields are not compile-time constants. Each field is its own instance, so a tag with an
 * equal key elsewhere, as in ButtonTags, is still a different object. Any of them can title a menu
 * through HeaderTag.createMenu. A new tag follows the same pattern, its string matching its field
 * name, which keeps every key in this class unique because Java field names are.
 */
package trader.common.tag;

/**
 * The program's header tags: titles, menu names, labels and messages, each keyed by its name.
 */
public class HeaderTags
{

  /**
   * Each constant is one shared instance: compared with ==, WINDOW_GROUP equals only itself and
   * never another new HeaderTag built with the same key.
   */
  public static final HeaderTag WINDOW_GROUP = new HeaderTag("WINDOW_GROUP");

  public static final HeaderTag ACTIVE_CHECK = new HeaderTag("ACTIVE_CHECK");

  public static final HeaderTag ACTIVITY_PANE = new HeaderTag("ACTIVITY_PANE");

  public static final HeaderTag DATA_REQUEST = new HeaderTag("DATA_REQUEST");

  public static final HeaderTag EXTRA_MENU = new HeaderTag("EXTRA_MENU");

  /**
   * This is a HeaderTag; the Context.MAIN_MENU that MainHotkeyContext returns is a value of
   * another type, so the two share a name and nothing else.
   */
  public static final HeaderTag MAIN_MENU = new HeaderTag("MAIN_MENU");

  public static final HeaderTag OPEN = new HeaderTag("OPEN");

  public static final HeaderTag OPTION_MENU = new HeaderTag("OPTION_MENU");

  public static final HeaderTag ORDER_MENU = new HeaderTag("ORDER_MENU");

  /**
   * REFRESH and RELOAD further down are two tags with two keys, and so are REFRESH_QUOTE_DETAILS
   * and REFRESH_NEWS_DETAILS.
   */
  public static final HeaderTag REFRESH = new HeaderTag("REFRESH");

  public static final HeaderTag TAB_KEY = new HeaderTag("TAB_KEY");

  public static final HeaderTag TOOLS_MENU = new HeaderTag("TOOLS_MENU");

  /**
   * TRADE_MENU, TRADING_MENU and TRADE are three separate tags keyed "TRADE_MENU", "TRADING_MENU"
   * and "TRADE", so picking one by a similar name gives a different key.
   */
  public static final HeaderTag TRADE_MENU = new HeaderTag("TRADE_MENU");

  public static final HeaderTag VIEW_MENU = new HeaderTag("VIEW_MENU");

  /**
   * MENU_BAR and SHOW_MENU_BAR further down are separate tags with separate keys.
   */
  public static final HeaderTag MENU_BAR = new HeaderTag("MENU_BAR");

  public static final HeaderTag TOOLBAR = new HeaderTag("TOOLBAR");

  public static final HeaderTag COMPACT_MODE = new HeaderTag("COMPACT_MODE");

  public static final HeaderTag TOP_MATRIX = new HeaderTag("TOP_MATRIX");
  public static final HeaderTag BOTTOM_MATRIX = new HeaderTag("BOTTOM_MATRIX");

  public static final HeaderTag CLOSE_QUOTE_DETAILS = new HeaderTag("CLOSE_QUOTE_DETAILS");
  /**
   * QUOTE_DETAILS has relatives further down, QUOTE_DETAILS_OPTION and QUOTE_DETAILS_FRAME, each
   * with its own key; the suffix is part of the key string.
   */
  public static final HeaderTag QUOTE_DETAILS = new HeaderTag("QUOTE_DETAILS");
  public static final HeaderTag QUOTE_DETAILS_SETTINGS = new HeaderTag("QUOTE_DETAILS_SETTINGS");
  public static final HeaderTag QUOTE_DETAILS_PAGE = new HeaderTag("QUOTE_DETAILS_PAGE");
  public static final HeaderTag QUOTE_DETAILS_TITLE = new HeaderTag("QUOTE_DETAILS_TITLE");
  public static final HeaderTag FILE_MENU = new HeaderTag("FILE_MENU");
  /**
   * HOTKEYS_MENU and HOTKEY_MENU further down differ by one letter, and so do their keys,
   * "HOTKEYS_MENU" and "HOTKEY_MENU"; they are two unrelated tags.
   */
  public static final HeaderTag HOTKEYS_MENU = new HeaderTag("HOTKEYS_MENU");
  public static final HeaderTag NEW_QUOTE_DETAILS = new HeaderTag("NEW_QUOTE_DETAILS");
  public static final HeaderTag REFRESH_QUOTE_DETAILS = new HeaderTag("REFRESH_QUOTE_DETAILS");
  public static final HeaderTag NEW_NEWS_DETAILS = new HeaderTag("NEW_NEWS_DETAILS");
  public static final HeaderTag REFRESH_NEWS_DETAILS = new HeaderTag("REFRESH_NEWS_DETAILS");

  public static final HeaderTag UNDERLYING = new HeaderTag("UNDERLYING");

  /**
   * OK and CANCEL here are HeaderTags keyed "OK" and "CANCEL", while ButtonTags holds plain Tags
   * keyed "OK" and "Cancel". Even the two "OK" tags are distinct objects, and the two cancel keys
   * differ in case.
   */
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
  /**
   * DELETE_SELECTED_TABS, DELETE_TAB, DELETE_PAGE and DELETE_ROWS at the end are four separate
   * keys.
   */
  public static final HeaderTag DELETE_SELECTED_TABS = new HeaderTag("DELETE_SELECTED_TABS");
  public static final HeaderTag DELETE_TAB = new HeaderTag("DELETE_TAB");
  public static final HeaderTag UNNAMED_TAB = new HeaderTag("UNNAMED_TAB");
  /**
   * EXIT and EXIT_MENU further down are separate tags keyed "EXIT" and "EXIT_MENU".
   */
  public static final HeaderTag EXIT = new HeaderTag("EXIT");
  public static final HeaderTag WINDOW_MENU = new HeaderTag("WINDOW_MENU");
  public static final HeaderTag CLOSE_PAGE = new HeaderTag("CLOSE_PAGE");
  public static final HeaderTag DELETE_PAGE = new HeaderTag("DELETE_PAGE");

  /**
   * BUY and SELL have abbreviated relatives later: BUY_ABBREV, BUY_ABBREV_ALT and BUY_ABBREV_OTHER
   * for buying, but only SELL_ABBREV for selling.
   */
  public static final HeaderTag BUY = new HeaderTag("BUY");

  public static final HeaderTag SELL = new HeaderTag("SELL");

  public static final HeaderTag SPREAD = new HeaderTag("SPREAD");

  /**
   * CLOSE is one of several close tags, each with its own key: CLOSE_QUOTE_DETAILS, CLOSE_PAGE,
   * CLOSE_TAB, CLOSE_ALL and CLOSE_POSITION.
   */
  public static final HeaderTag CLOSE = new HeaderTag("CLOSE");

  public static final HeaderTag ORDER_ACCEPTED = new HeaderTag("ORDER_ACCEPTED");

  public static final HeaderTag RELOAD = new HeaderTag("RELOAD");

  public static final HeaderTag SELECT_ALL_OPTIONS = new HeaderTag("SELECT_ALL_OPTIONS");

  public static final HeaderTag OPTION_DETAILS = new HeaderTag("OPTION_DETAILS");

  public static final HeaderTag CLEAR_OPTIONS = new HeaderTag("CLEAR_OPTIONS");

  public static final HeaderTag COPY_OPTIONS = new HeaderTag("COPY_OPTIONS");

  public static final HeaderTag SELECT_ALL_ORDERS = new HeaderTag("SELECT_ALL_ORDERS");

  public static final HeaderTag ORDER_DETAILS = new HeaderTag("ORDER_DETAILS");

  /**
   * DUMP_TAB, and DUMP_DATE and DUMP_TIME further down, are three keys; nothing here groups them.
   */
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
  /**
   * SHOW, SHOW_DETAIL, HIDE and HIDE_DETAIL pair up in name only: each has its own key, and
   * nothing here links a show tag to its hide tag.
   */
  public static final HeaderTag SHOW = new HeaderTag("SHOW");
  public static final HeaderTag SHOW_DETAIL = new HeaderTag("SHOW_DETAIL");
  public static final HeaderTag HIDE = new HeaderTag("HIDE");
  public static final HeaderTag HIDE_DETAIL = new HeaderTag("HIDE_DETAIL");
  public static final HeaderTag HELP_TEXT = new HeaderTag("HELP_TEXT");

  public static final HeaderTag DO_NOT_ASK_AGAIN = new HeaderTag("DO_NOT_ASK_AGAIN");
  public static final HeaderTag DO_NOT_ASK_AGAIN_TOOLTIP = new HeaderTag("DO_NOT_ASK_AGAIN_TOOLTIP");
  public static final HeaderTag QUOTE_DETAILS_OPTION = new HeaderTag("QUOTE_DETAILS_OPTION");
  public static final HeaderTag QUOTE_DETAILS_FRAME = new HeaderTag("QUOTE_DETAILS_FRAME");
  /**
   * SETTINGS_GROUP is one of several settings tags with distinct keys, with SETTINGS,
   * SETTINGS_SECTION, QUOTE_DETAILS_SETTINGS, QUOTE_MATRIX_SETTINGS and ALERT_SETTINGS.
   */
  public static final HeaderTag SETTINGS_GROUP = new HeaderTag("SETTINGS_GROUP");

  public static final HeaderTag ACCOUNT_MENU = new HeaderTag("ACCOUNT_MENU");
  public static final HeaderTag CONTRACT_MENU = new HeaderTag("CONTRACT_MENU");
  public static final HeaderTag DISABLED_FUNCTIONALITY = new HeaderTag("DISABLED_FUNCTIONALITY");
  public static final HeaderTag EDIT_MENU = new HeaderTag("EDIT_MENU");
  public static final HeaderTag EXIT_MENU = new HeaderTag("EXIT_MENU");
  public static final HeaderTag HOTKEY_MENU = new HeaderTag("HOTKEY_MENU");
  public static final HeaderTag PORTFOLIO_MENU = new HeaderTag("PORTFOLIO_MENU");
  public static final HeaderTag REPORT_MENU = new HeaderTag("REPORT_MENU");
  public static final HeaderTag RSS_MENU = new HeaderTag("RSS_MENU");
  /**
   * From here to showMargin the field names, and so the keys, are in lower camel case, for example
   * the key "details". Keys are plain strings, so "fundamentals" here and "FUNDAMENTALS" below are
   * different keys although they spell the same word.
   */
  public static final HeaderTag details = new HeaderTag("details");
  public static final HeaderTag featureSelector = new HeaderTag("featureSelector");
  public static final HeaderTag fundamentals = new HeaderTag("fundamentals");
  public static final HeaderTag integratedTicket = new HeaderTag("integratedTicket");
  public static final HeaderTag mutualFunds = new HeaderTag("mutualFunds");
  public static final HeaderTag newWindows = new HeaderTag("newWindows");
  public static final HeaderTag scannerDisabled = new HeaderTag("scannerDisabled");
  public static final HeaderTag showDetailsKey = new HeaderTag("showDetailsKey");
  public static final HeaderTag showFundamentals = new HeaderTag("showFundamentals");
  public static final HeaderTag showLegs = new HeaderTag("showLegs");
  public static final HeaderTag showMargin = new HeaderTag("showMargin");

  public static final HeaderTag WATERMARK = new HeaderTag("WATERMARK");
  public static final HeaderTag LINKED_WATERMARK = new HeaderTag("LINKED_WATERMARK");
  public static final HeaderTag UNLINKED_WATERMARK = new HeaderTag("UNLINKED_WATERMARK");
  public static final HeaderTag UNGROUPED_WATERMARK = new HeaderTag("UNGROUPED_WATERMARK");
  /**
   * EMPTY is an ordinary tag whose key is the word "EMPTY"; it has nothing to do with
   * Record.EMPTY, which marks a missing contract in the quote classes.
   */
  public static final HeaderTag EMPTY = new HeaderTag("EMPTY");
  /**
   * DELAY_SLOW, DELAY_AVERAGE and DELAY_FAST are three independent instances; no ordering among
   * them is expressed here.
   */
  public static final HeaderTag DELAY_SLOW = new HeaderTag("DELAY_SLOW");
  public static final HeaderTag DELAY_AVERAGE = new HeaderTag("DELAY_AVERAGE");
  public static final HeaderTag DELAY_FAST = new HeaderTag("DELAY_FAST");

  /**
   * ALERTS_SECTION and ALERT_SECTION differ by one letter and are two tags. ALERTS,
   * ALERT_LIST_TAG, ADD_ALERT_TAG and ALERT_SETTINGS are further separate keys.
   */
  public static final HeaderTag ALERTS_SECTION = new HeaderTag("ALERTS_SECTION");
  public static final HeaderTag ALERT_SECTION = new HeaderTag("ALERT_SECTION");
  public static final HeaderTag ASCENDING = new HeaderTag("ASCENDING");
  public static final HeaderTag COHO_MENU = new HeaderTag("COHO_MENU");
  public static final HeaderTag COLUMN_FILTER = new HeaderTag("COLUMN_FILTER");
  public static final HeaderTag CONFIGURE = new HeaderTag("CONFIGURE");
  public static final HeaderTag DESCENDING = new HeaderTag("DESCENDING");
  public static final HeaderTag HISTORY_SECTION = new HeaderTag("HISTORY_SECTION");
  public static final HeaderTag LAYOUT_EDITOR = new HeaderTag("LAYOUT_EDITOR");
  public static final HeaderTag MATRIX_MENU = new HeaderTag("MATRIX_MENU");
  public static final HeaderTag MATRIX_SECTION = new HeaderTag("MATRIX_SECTION");
  /**
   * ORDERS_SECTION and ORDERS further down are separate keys, as are POSITIONS_SECTION and
   * POSITIONS, and HISTORY_SECTION and HISTORY.
   */
  public static final HeaderTag ORDERS_SECTION = new HeaderTag("ORDERS_SECTION");
  public static final HeaderTag ORDER_LIST_SECTION = new HeaderTag("ORDER_LIST_SECTION");
  public static final HeaderTag POSITIONS_SECTION = new HeaderTag("POSITIONS_SECTION");
  public static final HeaderTag QUOTE_MATRIX = new HeaderTag("QUOTE_MATRIX");
  public static final HeaderTag QUOTE_MATRIX_SETTINGS = new HeaderTag("QUOTE_MATRIX_SETTINGS");
  public static final HeaderTag REPORTS_SECTION = new HeaderTag("REPORTS_SECTION");
  public static final HeaderTag SETTINGS = new HeaderTag("SETTINGS");
  public static final HeaderTag SORT_BY = new HeaderTag("SORT_BY");
  public static final HeaderTag SORT_MENU = new HeaderTag("SORT_MENU");
  public static final HeaderTag SYMBOL_SECTION = new HeaderTag("SYMBOL_SECTION");
  public static final HeaderTag TEXT_INPUT = new HeaderTag("TEXT_INPUT");
  public static final HeaderTag TRADING_MENU = new HeaderTag("TRADING_MENU");
  public static final HeaderTag TRADING_SECTION = new HeaderTag("TRADING_SECTION");

  public static final HeaderTag DEACTIVATE_SORT = new HeaderTag("DEACTIVATE_SORT");
  public static final HeaderTag ALL_GROUPS = new HeaderTag("ALL_GROUPS");
  public static final HeaderTag THIS_GROUP = new HeaderTag("THIS_GROUP");

  /**
   * ACTION, ACTION_TEXT above, and ACTION_TOOLTIP, TRADE_ACTION and FUNDAMENTALS_ACTION below are
   * five separate keys.
   */
  public static final HeaderTag ACTION = new HeaderTag("ACTION");
  public static final HeaderTag ALARM = new HeaderTag("ALARM");
  public static final HeaderTag ALERTS = new HeaderTag("ALERTS");
  public static final HeaderTag BUY_ABBREV = new HeaderTag("BUY_ABBREV");
  public static final HeaderTag BUY_ABBREV_ALT = new HeaderTag("BUY_ABBREV_ALT");
  public static final HeaderTag BUY_ABBREV_OTHER = new HeaderTag("BUY_ABBREV_OTHER");
  /**
   * CHARTS here, CHART below and CHART_WINDOW in the chart group are three different keys.
   */
  public static final HeaderTag CHARTS = new HeaderTag("CHARTS");
  public static final HeaderTag COMBO_LEGS = new HeaderTag("COMBO_LEGS");
  public static final HeaderTag COMPANY_CATEGORY = new HeaderTag("COMPANY_CATEGORY");
  public static final HeaderTag COMPANY_INDUSTRY = new HeaderTag("COMPANY_INDUSTRY");
  public static final HeaderTag COMPANY_NAME = new HeaderTag("COMPANY_NAME");
  public static final HeaderTag COMPANY_SECTOR = new HeaderTag("COMPANY_SECTOR");
  public static final HeaderTag CONSIDER_COST = new HeaderTag("CONSIDER_COST");
  public static final HeaderTag CONTRACT_DESCRIPTION = new HeaderTag("CONTRACT_DESCRIPTION");
  public static final HeaderTag COST_BASIS = new HeaderTag("COST_BASIS");
  public static final HeaderTag DATA = new HeaderTag("DATA");
  public static final HeaderTag DESTINATION = new HeaderTag("DESTINATION");
  public static final HeaderTag DYNAMIC_COLORS = new HeaderTag("DYNAMIC_COLORS");
  public static final HeaderTag EXECUTIONS = new HeaderTag("EXECUTIONS");
  /**
   * FUNDAMENTALS, FUNDAMENTALS_TAB and FUNDAMENTALS_ACTION below, and fundamentals and
   * showFundamentals above, are five separate tags.
   */
  public static final HeaderTag FUNDAMENTALS = new HeaderTag("FUNDAMENTALS");
  public static final HeaderTag INDEX_NOTE = new HeaderTag("INDEX_NOTE");
  public static final HeaderTag INFO = new HeaderTag("INFO");
  public static final HeaderTag INFO_TOOLS = new HeaderTag("INFO_TOOLS");
  public static final HeaderTag LEG = new HeaderTag("LEG");
  public static final HeaderTag MORE_TEMPLATES = new HeaderTag("MORE_TEMPLATES");
  public static final HeaderTag NAMED_DEFAULT_HINT = new HeaderTag("NAMED_DEFAULT_HINT");
  public static final HeaderTag ORDER_DEFAULTS = new HeaderTag("ORDER_DEFAULTS");
  public static final HeaderTag PASTE = new HeaderTag("PASTE");
  public static final HeaderTag POSITIONS = new HeaderTag("POSITIONS");
  public static final HeaderTag RELATIVE_VOLUME = new HeaderTag("RELATIVE_VOLUME");
  public static final HeaderTag RELATIVE_VOLUME_3D = new HeaderTag("RELATIVE_VOLUME_3D");
  /**
   * Each _TIP tag here is its own instance with its own key, separate from the tag whose name it
   * extends.
   */
  public static final HeaderTag RELATIVE_VOLUME_TIP = new HeaderTag("RELATIVE_VOLUME_TIP");
  public static final HeaderTag RESERVED_SIZE = new HeaderTag("RESERVED_SIZE");
  public static final HeaderTag ROUTED_TO = new HeaderTag("ROUTED_TO");
  public static final HeaderTag RT_HIST_VOL_CHANGE = new HeaderTag("RT_HIST_VOL_CHANGE");
  public static final HeaderTag RT_HIST_VOL_CHANGE_PERCENT = new HeaderTag("RT_HIST_VOL_CHANGE_PERCENT");
  public static final HeaderTag RT_HIST_VOL_CHANGE_TIP = new HeaderTag("RT_HIST_VOL_CHANGE_TIP");
  public static final HeaderTag RT_HIST_VOL_LAST = new HeaderTag("RT_HIST_VOL_LAST");
  public static final HeaderTag RT_HIST_VOL_LAST_TIP = new HeaderTag("RT_HIST_VOL_LAST_TIP");
  public static final HeaderTag SELL_ABBREV = new HeaderTag("SELL_ABBREV");
  public static final HeaderTag SET_ALARM = new HeaderTag("SET_ALARM");
  public static final HeaderTag TRADE = new HeaderTag("TRADE");
  public static final HeaderTag TRADE_ITEM = new HeaderTag("TRADE_ITEM");
  public static final HeaderTag TRADE_TICKET = new HeaderTag("TRADE_TICKET");
  public static final HeaderTag TRADING_TOOLS = new HeaderTag("TRADING_TOOLS");

  public static final HeaderTag CLEAR_ROW = new HeaderTag("CLEAR_ROW");

  /**
   * BID, ASK and LAST are tags only. The column names "Bid", "Ask" and "Last" of the quote row
   * model are plain strings passed to ListTableModel, not these tags.
   */
  public static final HeaderTag BID = new HeaderTag("BID");
  public static final HeaderTag ASK = new HeaderTag("ASK");
  public static final HeaderTag LAST = new HeaderTag("LAST");
  public static final HeaderTag CHANGE = new HeaderTag("CHANGE");
  public static final HeaderTag CHANGE_PERCENT = new HeaderTag("CHANGE_PERCENT");
  public static final HeaderTag BID_SIZE = new HeaderTag("BID_SIZE");
  public static final HeaderTag ASK_SIZE = new HeaderTag("ASK_SIZE");
  public static final HeaderTag LAST_SIZE = new HeaderTag("LAST_SIZE");
  public static final HeaderTag VOLUME = new HeaderTag("VOLUME");
  public static final HeaderTag HIGH = new HeaderTag("HIGH");
  public static final HeaderTag LOW = new HeaderTag("LOW");

  public static final HeaderTag INSERT_COLUMN = new HeaderTag("INSERT_COLUMN");
  public static final HeaderTag PRIMARY_TAG = new HeaderTag("PRIMARY_TAG");
  public static final HeaderTag ALTERNATE_TAG = new HeaderTag("ALTERNATE_TAG");

  public static final HeaderTag FILLS = new HeaderTag("FILLS");
  public static final HeaderTag HISTORY = new HeaderTag("HISTORY");
  public static final HeaderTag LEGACY_ICB = new HeaderTag("LEGACY_ICB");
  public static final HeaderTag LEGACY_ICB_SUMMARY = new HeaderTag("LEGACY_ICB_SUMMARY");
  public static final HeaderTag TRADE_ACTION = new HeaderTag("TRADE_ACTION");
  public static final HeaderTag ORDERS = new HeaderTag("ORDERS");
  public static final HeaderTag ORDER_LOG = new HeaderTag("ORDER_LOG");
  public static final HeaderTag TRADE_LOG = new HeaderTag("TRADE_LOG");
  public static final HeaderTag REQUEST_ORDER = new HeaderTag("REQUEST_ORDER");
  public static final HeaderTag ORDER_SUMMARY = new HeaderTag("ORDER_SUMMARY");
  public static final HeaderTag TRADING_SESSION = new HeaderTag("TRADING_SESSION");
  /**
   * CLOSE_TAB and DELETE_TAB are separate keys, so a tab menu can use either one without the
   * other.
   */
  public static final HeaderTag CLOSE_TAB = new HeaderTag("CLOSE_TAB");
  public static final HeaderTag NEW_ORDER = new HeaderTag("NEW_ORDER");
  public static final HeaderTag AMEND = new HeaderTag("AMEND");
  public static final HeaderTag FLATTEN = new HeaderTag("FLATTEN");
  public static final HeaderTag REVERSE = new HeaderTag("REVERSE");
  public static final HeaderTag CLOSE_ALL = new HeaderTag("CLOSE_ALL");
  public static final HeaderTag CANCEL_ALL = new HeaderTag("CANCEL_ALL");
  public static final HeaderTag REPORT = new HeaderTag("REPORT");
  public static final HeaderTag CLOSE_POSITION = new HeaderTag("CLOSE_POSITION");
  public static final HeaderTag PORTFOLIO = new HeaderTag("PORTFOLIO");
  public static final HeaderTag ACCOUNT = new HeaderTag("ACCOUNT");
  public static final HeaderTag AUDIT = new HeaderTag("AUDIT");
  public static final HeaderTag CHART = new HeaderTag("CHART");
  public static final HeaderTag SYMBOL_DETAIL = new HeaderTag("SYMBOL_DETAIL");
  public static final HeaderTag MODEL = new HeaderTag("MODEL");
  public static final HeaderTag OPTION_ANALYTICS = new HeaderTag("OPTION_ANALYTICS");
  public static final HeaderTag GRID = new HeaderTag("GRID");
  public static final HeaderTag EDIT_MODEL = new HeaderTag("EDIT_MODEL");
  public static final HeaderTag SYMBOL = new HeaderTag("SYMBOL");
  public static final HeaderTag TOPIC_CHOOSER = new HeaderTag("TOPIC_CHOOSER");
  public static final HeaderTag PORTFOLIO_ANALYTICS = new HeaderTag("PORTFOLIO_ANALYTICS");
  public static final HeaderTag WATCHLIST = new HeaderTag("WATCHLIST");
  public static final HeaderTag COHO = new HeaderTag("COHO");
  public static final HeaderTag ALERT_SETTINGS = new HeaderTag("ALERT_SETTINGS");

  public static final HeaderTag RFQ = new HeaderTag("RFQ");
  public static final HeaderTag REQUEST_QUOTE = new HeaderTag("REQUEST_QUOTE");
  public static final HeaderTag NEUTRAL_COMBO = new HeaderTag("NEUTRAL_COMBO");
  public static final HeaderTag WHAT_IF = new HeaderTag("WHAT_IF");
  public static final HeaderTag PRESETS = new HeaderTag("PRESETS");

  public static final HeaderTag CONTENT_BUTTON = new HeaderTag("CONTENT_BUTTON");
  public static final HeaderTag CONTRACT_LABEL = new HeaderTag("CONTRACT_LABEL");
  /**
   * DEFAULT_TITLE, WINDOW_TITLE, TITLE and the other _TITLE tags such as NEWS_DETAILS_TITLE and
   * GUIDANCE_TITLE each carry their own key.
   */
  public static final HeaderTag DEFAULT_TITLE = new HeaderTag("DEFAULT_TITLE");
  public static final HeaderTag NEWSREAD_WINDOW = new HeaderTag("NEWSREAD_WINDOW");
  public static final HeaderTag NEWS_DETAILS_OPTION = new HeaderTag("NEWS_DETAILS_OPTION");
  public static final HeaderTag NEWS_DETAILS_TITLE = new HeaderTag("NEWS_DETAILS_TITLE");
  public static final HeaderTag NEWS_LISTING_LABEL = new HeaderTag("NEWS_LISTING_LABEL");
  public static final HeaderTag NEWS_LISTING_TITLE = new HeaderTag("NEWS_LISTING_TITLE");
  public static final HeaderTag NEWS_PRINT_TITLE = new HeaderTag("NEWS_PRINT_TITLE");
  public static final HeaderTag OPEN_IN_BROWSER = new HeaderTag("OPEN_IN_BROWSER");
  public static final HeaderTag PRINT = new HeaderTag("PRINT");
  public static final HeaderTag SYSTEM_MESSAGE = new HeaderTag("SYSTEM_MESSAGE");
  public static final HeaderTag TICKER_EDITOR_ADD = new HeaderTag("TICKER_EDITOR_ADD");
  public static final HeaderTag TICKER_EDITOR_REMOVE = new HeaderTag("TICKER_EDITOR_REMOVE");
  public static final HeaderTag TICKER_EMPTY_SYMBOL = new HeaderTag("TICKER_EMPTY_SYMBOL");
  public static final HeaderTag TICKER_INPUT_ADD = new HeaderTag("TICKER_INPUT_ADD");
  public static final HeaderTag TICKER_INPUT_CLEAR = new HeaderTag("TICKER_INPUT_CLEAR");
  public static final HeaderTag WINDOW_TITLE = new HeaderTag("WINDOW_TITLE");

  public static final HeaderTag NONE = new HeaderTag("NONE");
  public static final HeaderTag WRAPPED = new HeaderTag("WRAPPED");
  public static final HeaderTag STATUS = new HeaderTag("STATUS");
  public static final HeaderTag UNKNOWN = new HeaderTag("UNKNOWN");
  public static final HeaderTag FUNDAMENTALS_TAB = new HeaderTag("FUNDAMENTALS_TAB");
  public static final HeaderTag FUNDAMENTALS_ACTION = new HeaderTag("FUNDAMENTALS_ACTION");
  public static final HeaderTag SETUP_MENU = new HeaderTag("SETUP_MENU");

  public static final HeaderTag ADD_ALERT_TAG = new HeaderTag("ADD_ALERT_TAG");
  public static final HeaderTag ADD_TEXT_TAG = new HeaderTag("ADD_TEXT_TAG");
  public static final HeaderTag ALERT_LIST_TAG = new HeaderTag("ALERT_LIST_TAG");
  public static final HeaderTag ARROW_GROUP = new HeaderTag("ARROW_GROUP");
  public static final HeaderTag CANDLE_TYPE = new HeaderTag("CANDLE_TYPE");
  public static final HeaderTag CHART_COLORS = new HeaderTag("CHART_COLORS");
  public static final HeaderTag CHART_LOAD_FAILED = new HeaderTag("CHART_LOAD_FAILED");
  public static final HeaderTag CHART_TOOLBAR = new HeaderTag("CHART_TOOLBAR");
  public static final HeaderTag CHART_TRADER = new HeaderTag("CHART_TRADER");
  public static final HeaderTag CHART_WINDOW = new HeaderTag("CHART_WINDOW");
  public static final HeaderTag COPY_CHART = new HeaderTag("COPY_CHART");
  public static final HeaderTag DEFAULT_TYPE = new HeaderTag("DEFAULT_TYPE");
  public static final HeaderTag DEF_FILES = new HeaderTag("DEF_FILES");
  public static final HeaderTag FIBONACCI_TAG = new HeaderTag("FIBONACCI_TAG");
  public static final HeaderTag HEADER_SETTING = new HeaderTag("HEADER_SETTING");
  public static final HeaderTag IMAGE_SINGLE_ONLY = new HeaderTag("IMAGE_SINGLE_ONLY");
  /**
   * IN is a HeaderTag keyed "IN"; ActionScope.IN in this package is an enum constant of another
   * type, so the two never compare equal.
   */
  public static final HeaderTag IN = new HeaderTag("IN");
  public static final HeaderTag LINE_ARROW = new HeaderTag("LINE_ARROW");
  public static final HeaderTag MOVE_DATA_TAG = new HeaderTag("MOVE_DATA_TAG");
  public static final HeaderTag OHLC_TYPE = new HeaderTag("OHLC_TYPE");
  public static final HeaderTag PASTE_CHART = new HeaderTag("PASTE_CHART");
  public static final HeaderTag PNG_FILES = new HeaderTag("PNG_FILES");
  public static final HeaderTag PRINT_SINGLE_ONLY = new HeaderTag("PRINT_SINGLE_ONLY");
  public static final HeaderTag REMOVE_ALL_TEXT_TAG = new HeaderTag("REMOVE_ALL_TEXT_TAG");
  public static final HeaderTag REMOVE_MARKER_TAG = new HeaderTag("REMOVE_MARKER_TAG");
  public static final HeaderTag SOLID_ARROW = new HeaderTag("SOLID_ARROW");
  public static final HeaderTag TEMPLATE_UNAVAILABLE = new HeaderTag("TEMPLATE_UNAVAILABLE");
  public static final HeaderTag TIME_SALES_TAG = new HeaderTag("TIME_SALES_TAG");
  public static final HeaderTag ZOOM_IN_TAG = new HeaderTag("ZOOM_IN_TAG");
  public static final HeaderTag ZOOM_OPTIONS_TAG = new HeaderTag("ZOOM_OPTIONS_TAG");
  public static final HeaderTag LINE_TYPE = new HeaderTag("LINE_TYPE");

  // the street calendar
  public static final HeaderTag FOOTER_NOTE = new HeaderTag("FOOTER_NOTE");
  /**
   * The street calendar tags follow the same rule as the rest: each key equals its field name, for
   * example "EPS_HEADER".
   */
  public static final HeaderTag STREET_CALENDAR = new HeaderTag("STREET_CALENDAR");
  public static final HeaderTag SETTINGS_SECTION = new HeaderTag("SETTINGS_SECTION");
  public static final HeaderTag QUALIFIERS_HEADER = new HeaderTag("QUALIFIERS_HEADER");
  public static final HeaderTag GUIDANCE_HEADER = new HeaderTag("GUIDANCE_HEADER");
  public static final HeaderTag GUIDANCE_TITLE = new HeaderTag("GUIDANCE_TITLE");
  public static final HeaderTag REVENUE_HEADER = new HeaderTag("REVENUE_HEADER");
  public static final HeaderTag EPS_HEADER = new HeaderTag("EPS_HEADER");
  public static final HeaderTag DATE_HEADER = new HeaderTag("DATE_HEADER");
  public static final HeaderTag VALUE_HEADER = new HeaderTag("VALUE_HEADER");
  public static final HeaderTag RANGE_HEADER = new HeaderTag("RANGE_HEADER");
  public static final HeaderTag MARKER_HINT = new HeaderTag("MARKER_HINT");
  public static final HeaderTag DETAIL_HINT = new HeaderTag("DETAIL_HINT");
  public static final HeaderTag ACTUAL = new HeaderTag("ACTUAL");
  public static final HeaderTag ESTIMATE = new HeaderTag("ESTIMATE");
  public static final HeaderTag PERIOD = new HeaderTag("PERIOD");
  public static final HeaderTag PRIOR = new HeaderTag("PRIOR");
  public static final HeaderTag RESTATED = new HeaderTag("RESTATED");
  public static final HeaderTag PERIOD_TOOLTIP = new HeaderTag("PERIOD_TOOLTIP");
  public static final HeaderTag ANNUALIZED_AMOUNT = new HeaderTag("ANNUALIZED_AMOUNT");
  public static final HeaderTag PAYMENT = new HeaderTag("PAYMENT");
  public static final HeaderTag DECLARATION_DATE = new HeaderTag("DECLARATION_DATE");
  public static final HeaderTag RECORD_DATE = new HeaderTag("RECORD_DATE");
  public static final HeaderTag EX_DISTRIBUTION_DATE = new HeaderTag("EX_DISTRIBUTION_DATE");
  public static final HeaderTag EX_DIVIDEND_DATE = new HeaderTag("EX_DIVIDEND_DATE");
  public static final HeaderTag EXPECTED_HIGH = new HeaderTag("EXPECTED_HIGH");
  public static final HeaderTag EXPECTED_LOW = new HeaderTag("EXPECTED_LOW");
  public static final HeaderTag NUMBER_OF_SHARES = new HeaderTag("NUMBER_OF_SHARES");
  public static final HeaderTag OFFERING_SIZE = new HeaderTag("OFFERING_SIZE");
  public static final HeaderTag UNIT = new HeaderTag("UNIT");

  public static final HeaderTag RAPID_CONFIG = new HeaderTag("RAPID_CONFIG");
  public static final HeaderTag RAPID_CONFIG_ALT = new HeaderTag("RAPID_CONFIG_ALT");
  public static final HeaderTag TRADES = new HeaderTag("TRADES");
  /**
   * VT and FI follow the same rule, keyed "VT" and "FI".
   */
  public static final HeaderTag VT = new HeaderTag("VT");
  public static final HeaderTag FI = new HeaderTag("FI");
  public static final HeaderTag CUSTOMIZE = new HeaderTag("CUSTOMIZE");

  public static final HeaderTag ORDER_RESTRICTED = new HeaderTag("ORDER_RESTRICTED");
  public static final HeaderTag FA_WARNING = new HeaderTag("FA_WARNING");

  // time and sales
  public static final HeaderTag ACTION_TOOLTIP = new HeaderTag("ACTION_TOOLTIP");
  /**
   * HELP and HELP_TEXT above are distinct keys.
   */
  public static final HeaderTag HELP = new HeaderTag("HELP");
  public static final HeaderTag NOW = new HeaderTag("NOW");
  /**
   * TIME_AND_SALES, TIME_SALES and TIME_SALES_TAG in the chart group are three keys that a
   * near-identical name can confuse.
   */
  public static final HeaderTag TIME_AND_SALES = new HeaderTag("TIME_AND_SALES");
  public static final HeaderTag TIME_SALES = new HeaderTag("TIME_SALES");
  public static final HeaderTag TITLE = new HeaderTag("TITLE");

  public static final HeaderTag RESET_COLUMNS = new HeaderTag("RESET_COLUMNS");
  public static final HeaderTag EXPIRIES = new HeaderTag("EXPIRIES");
  public static final HeaderTag STRIKES = new HeaderTag("STRIKES");
  public static final HeaderTag HEDGE = new HeaderTag("HEDGE");

  public static final HeaderTag OPTION_EXERCISE = new HeaderTag("OPTION_EXERCISE");

  public static final HeaderTag PRODUCTS = new HeaderTag("PRODUCTS");
  public static final HeaderTag MARKETS = new HeaderTag("MARKETS");
  public static final HeaderTag DUMP_DATE = new HeaderTag("DUMP_DATE");
  public static final HeaderTag DUMP_TIME = new HeaderTag("DUMP_TIME");
  public static final HeaderTag UNSPECIFIED = new HeaderTag("UNSPECIFIED");
  public static final HeaderTag END_OF_DAY = new HeaderTag("END_OF_DAY");


  // the feature selector: its table's column headers, the links to switch every feature, notes
  public static final HeaderTag Au = new HeaderTag("Au");
  /**
   * These keep the key equal to the field name, case and digits included: J3 is keyed "J3" and yab
   * "yab".
   */
  public static final HeaderTag Fu = new HeaderTag("Fu");
  public static final HeaderTag Gu = new HeaderTag("Gu");
  public static final HeaderTag Hu = new HeaderTag("Hu");
  public static final HeaderTag Iu = new HeaderTag("Iu");
  public static final HeaderTag Ju = new HeaderTag("Ju");
  public static final HeaderTag J3 = new HeaderTag("J3");
  public static final HeaderTag L3 = new HeaderTag("L3");
  public static final HeaderTag rW = new HeaderTag("rW");
  public static final HeaderTag yab = new HeaderTag("yab");
  public static final HeaderTag CALENDAR_INFO = new HeaderTag("CALENDAR_INFO");
  public static final HeaderTag CALENDAR_SUBSCRIBE = new HeaderTag("CALENDAR_SUBSCRIBE");
  public static final HeaderTag SELECTION_YES = new HeaderTag("SELECTION_YES");
  public static final HeaderTag SELECTION_NO = new HeaderTag("SELECTION_NO");
  public static final HeaderTag TOGGLE_YES = new HeaderTag("TOGGLE_YES");
  public static final HeaderTag TOGGLE_NO = new HeaderTag("TOGGLE_NO");
  public static final HeaderTag NO_MUTUAL_FUNDS = new HeaderTag("NO_MUTUAL_FUNDS");

  /**
   * NEW_FEATURES, FEATURES_MENU and the lower-case featureSelector and newWindows above are four
   * distinct keys.
   */
  public static final HeaderTag NEW_FEATURES = new HeaderTag("NEW_FEATURES");
  public static final HeaderTag FEATURES_MENU = new HeaderTag("FEATURES_MENU");

  public static final HeaderTag CUSTOMER_PANEL = new HeaderTag("CUSTOMER_PANEL");

  public static final HeaderTag NEVER_BLINK = new HeaderTag("NEVER_BLINK");

  /**
   * DELETE_ROWS ends the list; a tag added after it follows the same pattern of a field and a
   * matching key string.
   */
  public static final HeaderTag DELETE_ROWS = new HeaderTag("DELETE_ROWS");
}
