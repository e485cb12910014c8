package jfix;

/**
 * The field tags of the messages between the program and the trading server (one place for all
 * numbers), and the message types of tag 35.
 */
public final class FixTags
{
  public static final int MSG_TYPE = 35;
  public static final int ACCOUNT = 1;
  public static final int CL_ORD_ID = 11;
  public static final int ORDER_ID = 37;
  public static final int ORIG_CL_ORD_ID = 41;
  public static final int SIDE = 54;
  public static final int ORDER_QTY = 38;
  public static final int ORD_TYPE = 40;
  public static final int PRICE = 44;
  public static final int ORD_STATUS = 39;
  public static final int EXEC_ID = 17;
  public static final int LAST_PX = 31;
  public static final int LAST_QTY = 32;
  public static final int CUM_QTY = 14;
  public static final int LEAVES_QTY = 151;
  public static final int AVG_PX = 6;
  public static final int TEXT = 58;
  public static final int SYMBOL = 55;
  public static final int SEC_TYPE = 167;
  public static final int EXCHANGE = 207;
  public static final int CURRENCY = 15;
  public static final int EXPIRY = 200;
  public static final int STRIKE = 202;
  public static final int RIGHT = 201;
  public static final int REQUEST_ID = 320;
  public static final int RESULT_COUNT = 393;
  public static final int LAST_FRAGMENT = 893;
  public static final int USER = 553;
  public static final int SUBSCRIPTION_TYPE = 263;
  public static final int CONID = 9002;
  public static final int MIN_TICK = 9003;
  public static final int MULTIPLIER = 9004;
  public static final int LOCAL_SYMBOL = 9005;
  public static final int TRADING_CLASS = 9006;
  public static final int PRIMARY_EXCHANGE = 9007;
  public static final int NAME = 9008;
  public static final int MARKET_DATA_TAG = 9010;
  public static final int MARKET_DATA_TYPE = 9011;
  public static final int TICK_TYPE = 9012;
  public static final int TICK_PAYLOAD = 9013;
  public static final int BID = 9020;
  public static final int ASK = 9021;
  public static final int LAST = 9022;
  public static final int BID_SIZE = 9023;
  public static final int ASK_SIZE = 9024;
  public static final int LAST_SIZE = 9025;
  public static final int VOLUME = 9026;
  public static final int HIGH = 9027;
  public static final int LOW = 9028;
  public static final int CLOSE = 9029;
  public static final int DEPTH_OPERATION = 9030;
  public static final int DEPTH_SIDE = 9031;
  public static final int POSITION = 9032;
  public static final int DEPTH_PRICE = 9033;
  public static final int DEPTH_SIZE = 9034;
  public static final int MARKET_MAKER = 9035;
  public static final int POSITION_SIZE = 9040;
  public static final int AVG_COST = 9041;
  public static final int ACCOUNT_KEY = 9050;
  public static final int ACCOUNT_VALUE = 9051;
  public static final int STATUS_TEXT = 9060;
  public static final int READ_ONLY = 9061;

  /** Message types (tag 35). */
  public static final String LOGON = "A";
  public static final String HEARTBEAT = "0";
  public static final String LOGOUT = "5";
  public static final String SECDEF_REQUEST = "c";
  public static final String SECDEF = "d";
  public static final String MARKET_DATA_REQUEST = "V";
  public static final String MARKET_DATA = "W";
  public static final String DEPTH = "X";
  public static final String MARKET_DATA_ERROR = "Y";
  public static final String NEW_ORDER = "D";
  public static final String CANCEL_ORDER = "F";
  public static final String EXECUTION_REPORT = "8";
  public static final String POSITION_UPDATE = "UP";
  public static final String ACCOUNT_UPDATE = "UA";

  /** Subscription types (tag 263). */
  public static final char SUBSCRIBE = '1';
  public static final char CANCEL = '2';
  public static final char SNAPSHOT = '3';

  private FixTags() {
  }


  /** Topics (symbol lists of the quote matrix). */
  public static final String TOPIC_REQUEST = "TQ";
  public static final String TOPIC_ANSWER = "TA";
  public static final int TOPIC_ID = 9070;
  public static final int TOPIC_DESCRIPTION = 9071;
  public static final int TOPIC_ITEM = 9072;
  public static final int TOPIC_ITEM_DESCRIPTION = 9073;
  public static final int ENTRY_TYPE = 9074;


  /** Portfolio: executions of the day, models of accounts, account-value filters, cash transfers. */
  public static final int MODEL = 9052;
  public static final int MODEL_DESCRIPTION = 9053;
  public static final int EXEC_TIME = 9080;
  public static final int COMMISSION = 9081;
  public static final int REALIZED_PNL = 9082;
  public static final int MODEL_OP = 9090;
  public static final int FILTER_KEY = 9093;
  public static final int FILTER_TAGS = 9094;
  public static final int FILTER_MODELS = 9095;
  public static final int TO_MODEL = 9096;
  public static final int AMOUNT = 9097;
  public static final String EXECUTION = "UE";
  public static final String MODEL_REQUEST = "MQ";
  public static final String MODEL_ANSWER = "MA";
  public static final String ACCOUNT_FILTER = "UF";
  public static final String CASH_TRANSFER = "CT";
  public static final String CASH_TRANSFER_ANSWER = "CR";


  /** Fundamentals: overview, statements and estimates of a company, one request each. */
  public static final String FUNDAMENTALS_REQUEST = "FQ";
  public static final String FUNDAMENTALS_ANSWER = "FA";
  public static final int REPORT_TYPE = 9120;
  public static final int REPORT_SECTION = 9121;
  public static final int REPORT_ITEM = 9122;
  public static final int REPORT_PERIOD = 9123;
  public static final int REPORT_VALUE = 9124;

  /** Queries of the query channel (street calendar reports). */
  public static final String QUERY = "QQ";
  public static final String QUERY_CANCEL = "QC";
  public static final String QUERY_ANSWER = "QR";
  public static final int RAW_DATA_LENGTH = 95;
  public static final int RAW_DATA = 96;
  public static final int XML_DATA = 6118;
  public static final int QUERY_TYPE = 9110;
  public static final int QUERY_DATE = 9111;

  /** News: the newswires, headline subscriptions and stories. */
  public static final String NEWSWIRES = "NW";
  public static final String NEWS_SUBSCRIBE = "NS";
  public static final String NEWS_HEADLINES = "NH";
  public static final String NEWS_STORY_REQUEST = "NR";
  public static final String NEWS_STORY = "NT";
  public static final int ARTICLE_ID = 9140;
  public static final int NEWS_PROVIDER = 9141;
  /** The time of a headline, UTC, yyyyMMdd-HH:mm:ss. */
  public static final int NEWS_TIME = 9142;
  public static final int HEADLINE = 9143;
  /** Y for a paid story, read in the Newsread window. */
  public static final int PAID = 9144;
  public static final int STORY_LINK = 9145;
  public static final int NEWS_SUBJECTS = 9146;
  public static final int STORY_TEXT = 9147;
  /** Y when the user subscribed the newswire. */
  public static final int SUBSCRIBED = 9148;

  /** Scanner: a scan of the contracts related to a list of contracts. */
  public static final String SCAN_REQUEST = "SC";
  public static final String SCAN_ANSWER = "SA";
  public static final int SCAN_TYPE = 9100;
  public static final int INSTRUMENT = 9101;
  public static final int CONID_LIST = 9102;


  /** Historical and real-time bars of the charts. */
  public static final String BARS_REQUEST = "HB";
  public static final String BARS = "HD";
  public static final String REALTIME_BARS_REQUEST = "RB";
  public static final String REALTIME_BAR = "RD";
  public static final int BAR_SIZE = 9130;
  public static final int DURATION = 9131;
  public static final int BAR_TIME = 9132;
  public static final int OPEN = 9133;
  public static final int WHAT_TO_SHOW = 9134;

  // ---- historical queries of the charts and time and sales
  /** Program -> server: a batch of historical queries or their cancels (solleza.xml.XmlQueryBatch): XML_DATA holds the list. */
  public static final String HISTORY_QUERIES = "W";
  /** Server -> program: the rows answering one historical query (REQUEST_ID = the query's id). */
  public static final String HISTORY_RESULT = "HR";
  /** A row of a historical answer: the trade or quote's exchange is EXCHANGE, its time BAR_TIME. */
  public static final int ROW_TYPE = 9135;

  /** In a refusal of a historical query: Y when the query may be asked again for delayed data. */
  public static final int DELAYED_AVAILABLE = 9136;


  // ---- options: underlyings, option money, exercise and combination definitions
  /** In a definition: the contract id of an option's underlying. */
  public static final int UNDERLYING_CONID = 9009;
  /** In a definition: the regular trading hours of the contract's weekdays ("HHmm-HHmm;...") and the id of their time zone. */
  public static final int TRADING_HOURS = 9018;
  public static final int TIME_ZONE = 9019;
  /** Program -> server: the option positions of an account with how far they are in the money. */
  public static final String OPTION_MONEY_REQUEST = "OM";
  /** Server -> program: the answer, one group per option position starting at CONID. */
  public static final String OPTION_MONEY = "OI";
  /** Program -> server: exercise or let lapse options of a position. */
  public static final String EXERCISE_REQUEST = "EX";
  /** Server -> program: the answer of an exercise request. */
  public static final String EXERCISE_ANSWER = "ER";
  /** Program -> server: the definition of a combination of legs. */
  public static final String COMBO_REQUEST = "CB";
  /** Server -> program: the combination's contract. */
  public static final String COMBO_DEFINITION = "CD";
  /** 1 exercise, 2 lapse. */
  public static final int EXERCISE_ACTION = 9160;
  /** Y: exercise an option that is out of the money. */
  public static final int OVERRIDE = 9161;
  /** By how much an option is in the money per unit of its underlying (negative: out of the money). */
  public static final int IN_THE_MONEY = 9162;
  /** The legs of a combination: conid/ratio, comma-separated. */
  public static final int COMBO_KEY = 9163;
  /** The flags of a contract, comma-separated (WHATIF: what-if orders are taken). */
  public static final int CONTRACT_FLAGS = 9164;
  /** The kind of an exercise answer: -3 its result, -1 a choice the user must make (an out-of-the-money exercise). */
  public static final int EXERCISE_CODE = 9165;


  // ---- the session's configuration, feature pushes, mutual funds
  /** The capabilities the session grants (log-on answer), comma-separated. */
  public static final int SESSION_FLAGS = 9170;
  /** A named list of values of the session (log-on answer, repeated): NAME=V1,V2. */
  public static final int SESSION_VALUE = 9171;
  /** The group of the customer panel's default entries that comes first for the user (log-on answer). */
  public static final int DEFAULT_ENTRIES = 9172;
  /** Server -> program: a push about the session's features. */
  public static final String FEATURE_PUSH = "FP";
  /** The key of a feature (starts a group of a feature push). */
  public static final int FEATURE_KEY = 9173;
  /** The permission state of the feature: PROHIBITED, ALLOWED, ENABLED. */
  public static final int PERMISSION_STATE = 9174;
  /** A feature attribute of a push (repeated): NAME=VALUE. */
  public static final int FEATURE_ATTRIBUTE = 9175;
  /** Program -> server: a mutual funds query; server -> program: its answer. */
  public static final String FUNDS_QUERY = "MF";
  public static final String FUNDS_ANSWER = "MR";
  /** A fund family (the query's filter; the answer's families, or each fund's). */
  public static final int FUND_FAMILY = 9176;
}
