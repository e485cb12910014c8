/*
 * Shared icon constants, each an IconSet or a subclass built from a resource name; the image is
 * read from /icons/NAME.png only on the first getIcon, paint or size call, and is then kept in
 * that instance. Plain IconSets, TabIcons (also ModuleType) and IconResources (also SecurityInfo)
 * all answer getIcon through IconSet, so each constant can be passed wherever its interface is
 * asked for. The ActionIcon constants also take a name string.
 */
package trader.common;

/**
 * The program's icons.
 */
public class Icons
{
  /**
   * The lookup key is the string, not the field name: renaming CLOSE changes nothing on disk,
   * while changing "close" points it at another file. If /icons/close.png is not bundled, CLOSE
   * paints a blank 16x16 image and getIconWidth returns 16, so a missing file shows no error.
   */
  public static final IconSet CLOSE = new IconSet("close");
  public static final IconSet LOCKED = new IconSet("locked");
  /**
   * OPTIONS, QUOTE_DETAILS, QUOTE_MATRIX and FUNDAMENTALS are TabIcons, so they can serve as a
   * ModuleType; their images still come from IconSet, for example /icons/options.png.
   */
  public static final TabIcon OPTIONS = new TabIcon("options");
  public static final IconSet SETTINGS = new IconSet("settings");
  public static final IconSet TOPIC = new IconSet("topic");
  public static final TabIcon QUOTE_DETAILS = new TabIcon("quote_details");
  public static final TabIcon QUOTE_MATRIX = new TabIcon("quote_matrix");

  /**
   * Every field is static final, so each is one shared instance and the icon loaded on first use
   * is cached for the whole program; getIcon is synchronized, so two threads reaching it first
   * still read the resource once.
   */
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


  /**
   * The sort icons are IconResources, which add SecurityInfo to IconSet; SecurityInfo's getIcon is
   * met by IconSet.getIcon, so these constants can be passed as a SecurityInfo with no extra code.
   */
  public static final IconResource SORT_ASC = new IconResource("sort_asc");
  public static final IconResource SORT_ASC_BROKEN = new IconResource("sort_asc_broken");
  public static final IconResource SORT_DESC = new IconResource("sort_desc");
  public static final IconResource SORT_DESC_BROKEN = new IconResource("sort_desc_broken");

  public static final IconSet ORDERS = new IconSet("orders");
  public static final IconSet TOOLS = new IconSet("tools");

  public static final IconSet CONFIGURE = new IconSet("configure");
  public static final IconSet CONTENT = new IconSet("content");
  public static final IconSet NEWSREAD = new IconSet("newsread");
  public static final IconSet OPEN_LINK = new IconSet("open_link");
  /**
   * PRINT is an IconResource among plain IconSets; code that needs a SecurityInfo can take PRINT
   * but not CONTENT or OPEN_LINK.
   */
  public static final IconResource PRINT = new IconResource("print");

  /**
   * Loads /icons/fundamentals.png; IconKeys.FUNDAMENTALS_SUMMARY is a separate IconSet with its
   * own resource name and its own cached image.
   */
  public static final TabIcon FUNDAMENTALS = new TabIcon("fundamentals");

  /**
   * The chart tool icons, from here to CHART_UNLOCK, are IconResources; each still falls back to
   * the blank 16x16 image, so exists() is the way to tell whether its PNG is bundled.
   */
  public static final IconResource ADD_ALERT = new IconResource("add_alert");
  public static final IconResource ADD_ANOTHER = new IconResource("add_another");
  public static final IconResource ADD_FIBONACCI_LINE = new IconResource("add_fibonacci_line");
  public static final IconResource ADD_HORIZONTAL_SPACE = new IconResource("add_horizontal_space");
  public static final IconResource ADD_SUB_CHART = new IconResource("add_sub_chart");
  public static final IconResource ADD_TEXT_ANNOTATION = new IconResource("add_text_annotation");
  public static final IconResource ALERT_LIST = new IconResource("alert_list");
  public static final IconResource CANDLE_CHART = new IconResource("candle_chart");
  public static final IconResource CHANGE_BAR_SIZE = new IconResource("change_bar_size");
  public static final IconResource CHART_CONFIGURATION = new IconResource("chart_configuration");
  public static final IconResource CHART_DASHBOARD = new IconResource("chart_dashboard");
  public static final IconResource CHART_ICON = new IconResource("chart_icon");
  public static final IconResource CHART_LIST = new IconResource("chart_list");
  public static final IconResource CHART_PARAMETERS = new IconResource("chart_parameters");
  public static final IconResource CHART_TRADER = new IconResource("chart_trader");
  public static final IconResource CLEAR_ALL_ANNOTATIONS = new IconResource("clear_all_annotations");
  public static final IconResource COMPARE_TO_INDEX = new IconResource("compare_to_index");
  public static final IconResource CONFIGURE_CHART_COLORS = new IconResource("configure_chart_colors");
  public static final IconResource CROSSHAIR = new IconResource("crosshair");
  public static final IconResource DECREASE_AXIS_LABEL_FONT = new IconResource("decrease_axis_label_font");
  public static final IconResource DECREASE_QUOTE_ZONE_FONT = new IconResource("decrease_quote_zone_font");
  public static final IconResource DEFAULT_CHART = new IconResource("default_chart");
  public static final IconResource DEFLATE_BAR = new IconResource("deflate_bar");
  public static final IconResource GO_TO = new IconResource("go_to");
  public static final IconResource GO_TO_NOW = new IconResource("go_to_now");
  public static final IconResource HIDE_LEGEND = new IconResource("hide_legend");
  public static final IconResource INCREASE_AXIS_LABEL_FONT = new IconResource("increase_axis_label_font");
  public static final IconResource INCREASE_QUOTE_ZONE_FONT = new IconResource("increase_quote_zone_font");
  public static final IconResource INFLATE_BAR = new IconResource("inflate_bar");
  public static final IconResource LINE_ARROW = new IconResource("line_arrow");
  public static final IconResource MOVE_DATA = new IconResource("move_data");
  public static final IconResource OHLC_CHART = new IconResource("ohlc_chart");
  public static final IconResource OPEN_CHART_TEMPLATE = new IconResource("open_chart_template");
  public static final IconResource REDO = new IconResource("redo");
  public static final IconResource REFRESH = new IconResource("refresh");
  public static final IconResource REMOVE_ALL_MARKERS = new IconResource("remove_all_markers");
  public static final IconResource REMOVE_ALL_TEXT = new IconResource("remove_all_text");
  public static final IconResource REMOVE_HORIZONTAL_SPACE = new IconResource("remove_horizontal_space");
  public static final IconResource REMOVE_MARKER = new IconResource("remove_marker");
  public static final IconResource SHOW_HIDE_VOLUME = new IconResource("show_hide_volume");
  public static final IconResource SOLID_ARROW = new IconResource("solid_arrow");
  public static final IconResource TILE_CHARTS = new IconResource("tile_charts");
  public static final IconResource TIME_SALES = new IconResource("time_sales");
  public static final IconResource TOGGLE_BAR_TYPE = new IconResource("toggle_bar_type");
  public static final IconResource UNDO = new IconResource("undo");
  public static final IconResource ZOOM_IN = new IconResource("zoom_in");
  public static final IconResource ZOOM_OUT = new IconResource("zoom_out");
  /**
   * CHART_LOCK and CHART_UNLOCK are two separate images; IconSet's own selected variant of
   * CHART_LOCK would instead be read from /icons/chart_lock_selected.png.
   */
  public static final IconResource CHART_LOCK = new IconResource("chart_lock");
  public static final IconResource CHART_UNLOCK = new IconResource("chart_unlock");
  /**
   * These two are ActionIcons built from the names chart_select and chart_selected, which differ
   * from the field names.
   */
  public static final ActionIcon CHART_SELECT_TOOLTIP = new ActionIcon("chart_select");
  public static final ActionIcon CHART_SELECTED_TOOLTIP = new ActionIcon("chart_selected");


  // the portfolio page's tool bars
  public static final IconSet MKT_VALUE = new IconSet("mkt_value");
  /**
   * CONFIG ("config") and CONFIGURE ("configure") above are different resources, each loaded and
   * cached independently.
   */
  public static final IconSet TRADES = new IconSet("trades");
  public static final IconSet RAPID_CONFIG = new IconSet("rapid_config");
  public static final IconSet HELP = new IconSet("help");
  public static final IconSet CONFIG = new IconSet("config");
  public static final IconSet FILTER = new IconSet("filter");

  // the street calendar
  public static final IconResource STREET_CALENDAR = new IconResource("street_calendar");
  /**
   * The info icons TOOLTIP through INFO are IconResources, read on first use from
   * /icons/tooltip.png and so on.
   */
  public static final IconResource TOOLTIP = new IconResource("tooltip");
  public static final IconResource EARNINGS_INFO = new IconResource("earnings_info");
  public static final IconResource GUIDANCE_INFO = new IconResource("guidance_info");
  public static final IconResource PERIOD_INFO = new IconResource("period_info");
  public static final IconResource NAME_LIST = new IconResource("name_list");
  public static final IconResource URL_LIST = new IconResource("url_list");
  public static final IconResource INFO = new IconResource("info");

  /** The action button of a panel's title. */
  public static final IconResource ACTION = new IconResource("action");


  // the welcome page's images and the customer panel's index mark
  public static final IconResource WELCOME_ICON = new IconResource("welcome");
  /**
   * Used by its name as it stands; it is a plain IconSet, not an IconResource like WELCOME_ICON,
   * and reads /icons/index_tooltip.png on first use.
   */
  public static final IconSet Yb = new IconSet("index_tooltip");
}
