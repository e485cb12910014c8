package jclient;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import feature.company.issuer.Issuer;
import feature.company.ratios.RatiosQuote;
import feature.description.EntryList;
import feature.lh.TradingHours;

import ia.ma.ChainFeature;

import jccp.MarketDataType;

import jcolumn.Layout;

import jfix.FieldSet;

import torlerel.TickTagSet;

/**
 * A contract and its market data: the contract fields (set from the contract details), the
 * flags the server reports for it, the holder of its market values, its tick tags and its
 * observers.
 */
public class Record
{
  /** The record of no contract, bound where nothing is selected yet. */
  public static final Record EMPTY = new Record(0, "", FieldSet.NONE, "", "");

  /** The record that clears a selection: the empty record. */
  public static final Record NONE = EMPTY;

  /** The record a new chart starts with: the empty record. */
  public static final Record DEFAULT = EMPTY;

  // the flags of setFlag/hasFlag
  public static final int ACTIVE = 1;
  public static final int QUOTED = 1 << 1;
  public static final int PORTFOLIO = 1 << 2;
  public static final int SHORTABLE = 1 << 3;
  public static final int SHORT_SALE_ELIGIBLE = 1 << 4;
  public static final int SHORT_SALE_RESTRICTED = 1 << 5;
  public static final int AUCTION_ELIGIBLE = 1 << 6;
  public static final int AUCTION_PERMISSION = 1 << 7;
  public static final int BETA_BLOCKED = 1 << 8;
  public static final int BETA_UNAVAILABLE = 1 << 9;
  public static final int RESTRICTED = 1 << 10;
  public static final int DEPTH = 1 << 11;
  public static final int SYNTHETIC = 1 << 12;

  private final int m_conid;
  private final String m_symbol;
  private final FieldSet m_secType;
  private final String m_exchange;
  private final String m_currency;
  private String m_listingExchange;
  private String m_expiry;
  private double m_strike = Double.MAX_VALUE;
  private int m_underlyingConid;
  private String m_issuerId;
  private String m_name;
  private EntryList m_description;
  private FieldSet m_fieldSet = FieldSet.STANDARD;
  private TradingHours m_tradingHours = new TradingHours(null);
  private int m_order;
  private int m_newsOrder;
  private char m_right;
  private volatile int m_flags;

  private final RecordHolder m_holder = new RecordHolder(this);
  private final TickTagSet m_tickTags = new TickTagSet(this);
  private final Set<RecordObserver> m_observers = new CopyOnWriteArraySet<RecordObserver>();
  private final Set m_depthListeners = new CopyOnWriteArraySet();
  private final Details m_details = new Details(this);
  private final Inventory m_inventory = new Inventory();
  private final Greeks m_greeks = new Greeks();
  private final GreekPortfolio m_greekPortfolio = new GreekPortfolio();
  private final PreviousValues m_previousValues = new PreviousValues();
  private final RecordFeatures m_features = new RecordFeatures();
  private final Entitlements m_entitlements = new Entitlements();
  private final ColumnSubscriber m_columnSubscriber = new ColumnSubscriber();
  private final ExtendedSettings m_extendedSettings = new ExtendedSettings();
  private final RecordHeadline m_headline = new RecordHeadline();

  public Record(int conid, String symbol, FieldSet secType, String exchange, String currency) {
    m_conid = conid;
    m_symbol = symbol;
    m_secType = secType;
    m_exchange = exchange;
    m_currency = currency;
  }

  public static boolean isNull(Record r) { return r == null; }

  public static boolean isEmpty(Record r) { return r == null || r == EMPTY; }

  /** A record not (yet) resolved to a contract. */
  public static boolean isPlaceholder(Record r) { return r == null || r.m_conid == 0; }

  public static boolean isInvalid(Record r) { return isPlaceholder(r); }

  public boolean isPlaceholder() { return isPlaceholder(this); }

  public static boolean isRestricted(Record r) { return r != null && r.hasFlag(RESTRICTED); }

  public static boolean isCombo(Record r) { return r != null && r.m_secType == FieldSet.COMBO; }

  /** Betas are computed for stocks only. */
  public static boolean isBetaExcluded(Record r) { return r == null || !r.m_secType.isStock(); }

  /** Combos and indexes do not trade themselves, so they have no trade count. */
  public static boolean isTradeCountExcluded(Record r) { return r == null || isCombo(r) || r.isIndex(); }

  // the contract

  public int getConid() { return m_conid; }

  public jfix.ConidExchangePair getConidExchange() { return new jfix.ConidExchangePair(m_conid, m_exchange); }

  /** The short id of the record, as tabs name it: its symbol. */
  public String id() { return m_symbol; }

  public String getSymbol() { return m_symbol; }

  public FieldSet getSecType() { return m_secType; }

  /** The security type, the key of the named order defaults. */
  public FieldSet getType() { return m_secType; }

  /** News are requested under the record's own security type. */
  public FieldSet getNewsSecType() { return m_secType; }

  public String getExchange() { return m_exchange; }

  public String getCurrency() { return m_currency; }

  /** The primary listing exchange; the exchange itself when none is known. */
  public String getListingExchange() { return m_listingExchange != null ? m_listingExchange : m_exchange; }

  public void setListingExchange(String exchange) { m_listingExchange = exchange; }

  public String getExpiry() { return m_expiry; }

  public void setExpiry(String expiry) { m_expiry = expiry; }

  /** Double.MAX_VALUE when the contract has no strike. */
  public double getStrike() { return m_strike; }

  public void setStrike(double strike) { m_strike = strike; }

  /** 0 when the contract has no underlying. */
  public int getUnderlyingConid() { return m_underlyingConid; }

  public void setUnderlyingConid(int conid) { m_underlyingConid = conid; }

  public int getUnderlyingId() { return m_underlyingConid; }

  /** 'C' for a call, 'P' for a put; 0 for other contracts. */
  public char getRight() { return m_right; }

  public void setRight(char right) { m_right = right; }

  public String getIssuerId() { return m_issuerId; }

  /** The contract's name; its symbol when it has none. */
  public String getName() { return m_name != null ? m_name : m_symbol; }

  public void setName(String name) { m_name = name; }

  public EntryList getDescription() { return m_description; }

  public void setDescription(EntryList description) { m_description = description; }

  /** STANDARD, or EXTENDED when the record also carries the extended (auction book) data. */
  public FieldSet getFieldSet() { return m_fieldSet; }

  public void setFieldSet(FieldSet fieldSet) { m_fieldSet = fieldSet; }

  public TradingHours getTradingHours() { return m_tradingHours; }

  public void setTradingHours(TradingHours hours) { m_tradingHours = hours; }

  /** The position of the record in the display order, and in the order of news. */
  public int getOrder() { return m_order; }

  public int getNewsOrder() { return m_newsOrder; }

  public void setOrder(int order, int newsOrder) {
    m_order = order;
    m_newsOrder = newsOrder;
  }

  // the flags the server reports

  public boolean hasFlag(int flag) { return (m_flags & flag) != 0; }

  public synchronized void setFlag(int flag, boolean on) { m_flags = on ? m_flags | flag : m_flags & ~flag; }

  public boolean isActive() { return hasFlag(ACTIVE); }

  public boolean isQuoted() { return hasFlag(QUOTED); }

  public boolean isPortfolio() { return hasFlag(PORTFOLIO); }

  public boolean isIndex() { return m_secType == FieldSet.INDEX; }

  public boolean isShortable() { return hasFlag(SHORTABLE); }

  public boolean isShortSaleEligible() { return hasFlag(SHORT_SALE_ELIGIBLE); }

  public boolean isShortSaleRestricted() { return hasFlag(SHORT_SALE_RESTRICTED); }

  public boolean isAuctionEligible() { return hasFlag(AUCTION_ELIGIBLE); }

  public boolean hasAuctionPermission() { return hasFlag(AUCTION_PERMISSION); }

  public boolean isBetaBlocked() { return hasFlag(BETA_BLOCKED); }

  public boolean isBetaUnavailable() { return hasFlag(BETA_UNAVAILABLE); }

  public boolean hasDepthData() { return hasFlag(DEPTH); }

  /** The rate of a shortable contract (tick 381). */
  public boolean supportsIbRate() { return isShortable(); }

  public boolean hasExtendedData() { return m_fieldSet == FieldSet.EXTENDED; }

  /** A record the program builds itself (not a contract of the server). */
  public boolean isSynthetic() { return hasFlag(SYNTHETIC); }

  /** Generic ticks are requested for resolved contracts other than combos. */
  public boolean supportsGenericTicks() { return !isPlaceholder(this) && !isCombo(this); }

  public boolean isDownTick() { return m_holder.isDownTick(); }

  public boolean isUpTick() { return m_holder.isUpTick(); }

  // market data

  public RecordHolder getHolder() { return m_holder; }

  /** The regular top-of-book data. */
  public MarketDataRecord getMarketData() { return m_holder.getMarketData(MarketDataType.TOP); }

  /** The top-of-book prices (Double.MAX_VALUE while unknown). */
  public double getBid() { return m_holder.getBid(); }

  public double getAsk() { return m_holder.getAsk(); }

  public double getLast() { return m_holder.getLast(); }

  /** The record's latest news headline. */
  public RecordHeadline getHeadline() { return m_headline; }

  public TickTagSet getTickTags() { return m_tickTags; }

  /** The tick tags under their second name: getHandlers() gives the tag subscriptions. */
  public TickTagSet getTickRegistry() { return m_tickTags; }

  /** Adds the callback to the record's market-data line with the given priority. */
  public void subscribe(LsCallback callback, int priority) { m_holder.addRecord(callback, priority); }

  public void unsubscribe(LsCallback callback) { m_holder.removeRecord(callback); }

  public void addObserver(RecordObserver observer) { m_observers.add(observer); }

  public void removeObserver(RecordObserver observer) { m_observers.remove(observer); }

  Set<RecordObserver> getObservers() { return m_observers; }

  /** The listeners of the depth of book (rows showing depth data). */
  public Collection getDepthListeners() { return m_depthListeners; }

  public Details getDetails() { return m_details; }

  public Inventory getInventory() { return m_inventory; }

  public Greeks getGreeks() { return m_greeks; }

  public GreekPortfolio getGreekPortfolio() { return m_greekPortfolio; }

  public PreviousValues getPreviousValues() { return m_previousValues; }

  public RecordFeatures getFeatures() { return m_features; }

  public Entitlements getEntitlements() { return m_entitlements; }

  public boolean hasColumnSubscriptions() { return m_columnSubscriber.hasRows(); }

  public ColumnSubscriber getColumnSubscriber() { return m_columnSubscriber; }

  public ExtendedSettings getExtendedSettings() { return m_extendedSettings; }

  @Override
  public String toString() { return m_symbol + "@" + m_exchange + "(" + m_conid + ")"; }

  /** The contract details that ticks update: the mark price. */
  public static class Details
  {
    private final Record m_record;
    private volatile double m_markPrice = Double.MAX_VALUE;

    Details(Record record) {
      m_record = record;
    }

    public void setMarkPrice(double price) { m_markPrice = price; }

    /** The kind of contract: its security type. */
    public FieldSet getKind() { return m_record.m_secType; }
  }

  /** The quantity of the contract available to short (tick 236). */
  public static class Inventory
  {
    private volatile int m_quantity = Integer.MAX_VALUE;

    public int getQuantity() { return m_quantity; }

    public void setQuantity(int quantity) { m_quantity = quantity; }
  }

  /** The readers of the greek VWAP stream of a portfolio record; they add themselves. */
  public static class Greeks
  {
    private final Set m_vwapSubscribers = new CopyOnWriteArraySet();

    public Set getVwapSubscribers() { return m_vwapSubscribers; }
  }

  /** The readers of the greek portfolio stream; they add themselves. */
  public static class GreekPortfolio
  {
    private final Set m_subscribers = new CopyOnWriteArraySet();

    public Set getSubscribers() { return m_subscribers; }
  }

  /** The bid and ask, prices and auction sizes, before their last change. */
  public static class PreviousValues
  {
    private volatile double m_bid = Double.MAX_VALUE;
    private volatile double m_ask = Double.MAX_VALUE;
    private volatile int m_bidSize = Integer.MAX_VALUE;
    private volatile int m_askSize = Integer.MAX_VALUE;

    public double getBid() { return m_bid; }

    public double getAsk() { return m_ask; }

    public void onBidChanged(double previous) { m_bid = previous; }

    public void onAskChanged(double previous) { m_ask = previous; }

    /** A bid size change: kept apart from the bid price. */
    public void onBidChanged(int previousSize) { m_bidSize = previousSize; }

    /** An ask size change: kept apart from the ask price. */
    public void onAskChanged(int previousSize) { m_askSize = previousSize; }
  }

  /** The record's loaded features; null until loaded. */
  public static class RecordFeatures
  {
    private volatile ChainFeature m_chain;
    private volatile RatiosQuote m_ratios;
    private volatile Issuer m_issuer;

    public ChainFeature getChainFeature() { return m_chain; }

    public RatiosQuote getRatiosQuote() { return m_ratios; }

    public void setRatiosQuote(RatiosQuote ratios) { m_ratios = ratios; }

    public Issuer getIssuer() { return m_issuer; }

    public void setIssuer(Issuer issuer) { m_issuer = issuer; }
  }

  /** Whether the user's market-data permissions grant this contract's data. */
  public static class Entitlements
  {
    private volatile boolean m_granted;

    public boolean isGranted() { return m_granted; }

    public void setGranted(boolean granted) { m_granted = granted; }
  }

  /** The rows whose column layouts need data of this record, with their layouts. */
  public static class ColumnSubscriber
  {
    private final Map<Object, Layout> m_rows = new HashMap<Object, Layout>();

    public synchronized void update(Layout layout, Object row) { m_rows.put(row, layout); }

    public synchronized void removeRow(Object row) { m_rows.remove(row); }

    synchronized boolean hasRows() { return !m_rows.isEmpty(); }
  }

  /** The extended (auction book) data: whether the user shows it. */
  public static class ExtendedSettings
  {
    public enum Mode
    {
      OFF, ON;

      public boolean isEnabled() { return this == ON; }
    }

    private volatile Mode m_mode = Mode.OFF;

    public Mode getMode() { return m_mode; }

    public void setMode(Mode mode) { m_mode = mode; }
  }

  // realtime trades, and the contract as the contract combo shows it (added by E)

  private final Set<RecordListener> m_listeners = new CopyOnWriteArraySet<RecordListener>();

  /** Adds a listener of the record's realtime trades. */
  public void addListener(RecordListener listener) { m_listeners.add(listener); }

  public void removeListener(RecordListener listener) { m_listeners.remove(listener); }

  /** A trade came: the listeners hear it. */
  void fireRealtimeData(RealtimeTick tick)
  {
    for (RecordListener l : m_listeners)
      l.onRealtimeData(tick);
  }

  /**
   * True for a contract that lives in the session for a time: any resolved one, which the contract
   * boxes watch and offer again (stocks too: the fundamentals window, which shows only stocks, offers
   * the ones shown before).
   */
  public static boolean hasTimeLimit(Record r) { return !isPlaceholder(r); }

  /** The text that is typed to get this contract: its symbol. */
  public String getEditText() { return m_symbol; }

  /** The fields of the contract's label, in order: the ticker, then type, expiry and strike where they apply. */
  public ContractFieldTag[] getContractFieldTags() {
    java.util.List<ContractFieldTag> tags = new java.util.ArrayList<ContractFieldTag>();
    tags.add(ContractFieldTag.TICKER);
    if (m_secType != FieldSet.STOCK && m_secType != FieldSet.NONE)
      tags.add(ContractFieldTag.SEC_TYPE);
    if (m_expiry != null && m_expiry.length() > 0)
      tags.add(ContractFieldTag.EXPIRY);
    if (m_strike != Double.MAX_VALUE)
      tags.add(ContractFieldTag.STRIKE);
    return tags.toArray(new ContractFieldTag[tags.size()]);
  }

  /** Set when the contract has been deleted (expired or withdrawn). */
  public static final int DELETED = 1 << 13;

  private volatile jcomb.Legs m_legs;

  /** Whether the record stands for no resolved contract yet. */
  public static boolean isUnresolved(Record r) { return isPlaceholder(r); }

  public boolean isDeleted() { return hasFlag(DELETED); }

  public boolean isInactive() { return !isActive(); }

  /** A composite is a combo of legs; it is known by its own id. */
  public boolean isComposite() { return isCombo(this); }

  public int getCompositeId() { return m_conid; }

  /** The legs of a combo; null for other contracts. */
  public jcomb.Legs getLegs() { return m_legs; }

  public void setLegs(jcomb.Legs legs) { m_legs = legs; }

  /** Subscribes the callback to the record's line, as subscribe does. */
  public void addListener(LsCallback callback, int priority) { subscribe(callback, priority); }

  public void removeListener(LsCallback callback) { unsubscribe(callback); }

  /** Waits for prices of this record. */
  public PriceRequester getPriceRequester() { return new PriceRequester(this); }

  // the routing of its market data, its depth book (added by M)

  /** Set when the contract's depth comes from its own ECN (island) book. */
  public static final int ISLAND_BOOK = 1 << 14;

  private volatile String m_localSymbol;
  private volatile String m_tradingClass;
  private volatile String m_routeId;
  private volatile int m_depthMode;
  private volatile jmarketrules.MarketRule m_marketRule;
  private final trader.olympiad.UserBookSettings m_userBookSettings = new trader.olympiad.UserBookSettings();
  private DeepRecord m_deepRecord;

  public String getLocalSymbol() { return m_localSymbol; }

  public void setLocalSymbol(String localSymbol) { m_localSymbol = localSymbol; }

  public String getTradingClass() { return m_tradingClass; }

  public void setTradingClass(String tradingClass) { m_tradingClass = tradingClass; }

  /** The primary listing exchange; null when none is known. */
  public String getPrimaryExchange() { return m_listingExchange; }

  /** The number of the security type in routing. */
  public int getTypeCode() { return m_secType.getTypeCode(); }

  /** The fields of the record's data (STANDARD or EXTENDED). */
  public FieldSet getFields() { return m_fieldSet; }

  /** The category the farms are chosen by: the security type. */
  public String getCategory() { return m_secType.getCode(); }

  /** Only an extended record has a secondary (listing) name. */
  public boolean hasSecondaryName() { return false; }

  /** A record with a secondary name is also routed by it. */
  public boolean hasSecondaryRoute() { return hasSecondaryName(); }

  /** The farm the record's market data is routed to; null to route by its fields. */
  public String getRouteId() { return m_routeId; }


  public boolean isIslandBook() { return hasFlag(ISLAND_BOOK); }

  /** 1 when the island book is shown without a depth request; 0 otherwise. */
  public int getDepthMode() { return m_depthMode; }

  /** No depth for unresolved records and combos. */
  public static boolean isDepthBlocked(Record r) { return isPlaceholder(r) || isCombo(r); }

  /** Whether someone (a depth window) has the record's depth open. */
  public synchronized boolean isDepthRequested() { return m_deepRecord != null && m_deepRecord.getSubscriberCount() > 0; }

  /** The record's depth book, created on first use. */
  public synchronized DeepRecord getDeepRecord() {
    if (m_deepRecord == null)
      m_deepRecord = new DeepRecord(this);
    return m_deepRecord;
  }

  public trader.olympiad.UserBookSettings getUserBookSettings() { return m_userBookSettings; }

  /** The name of the record's depth book: symbol@exchange, with the security type when full. */
  public String getBookName(boolean full) { return m_symbol + (full ? " " + m_secType : "") + "@" + m_exchange; }

  /** The price rule of the contract (its minimum tick); null until the contract details set it. */
  public jmarketrules.MarketRule getMarketRule() { return m_marketRule; }

  public void setMarketRule(jmarketrules.MarketRule rule) { m_marketRule = rule; }

  /** Prices closer than half the minimum tick are equal (a millionth without a rule). */
  public jmarketrules.PriceComparator getPriceComparator() {
    jmarketrules.MarketRule rule = m_marketRule;
    return rule != null ? rule.getPriceComparator() : new jmarketrules.PriceComparator(1e-6);
  }

  /** The name of the record's recordings of the data type, e.g. "DEEP_QRVX". */
  public String getRecordName(MarketDataType type) { return type.name() + "_" + m_symbol.replaceAll("[^A-Za-z0-9.]", "-"); }

  // the contract's multiplier and lot size (contract details), its company and combo legs (added by Q2)

  private volatile double m_multiplier = 1;
  private volatile int m_lotSize = 1;
  private volatile CompanyInfo m_companyInfo;
  private volatile jcomb.ComboLegs m_comboLegs;
  private volatile SizeDisplay m_sizeDisplay = SizeDisplay.PLAIN;

  /** The contract's multiplier (1 for stocks). */
  public double getMultiplier() { return m_multiplier; }

  public void setMultiplier(double multiplier) { m_multiplier = multiplier; }

  /** The size orders are rounded to (a board lot). */
  public int getLotSize() { return m_lotSize; }

  /** The contract's company (name, sector, industry, category); null until the details are loaded. */
  public CompanyInfo getCompanyInfo() { return m_companyInfo; }

  public void setCompanyInfo(CompanyInfo info) { m_companyInfo = info; }

  /** The legs of a combo contract; null for other contracts. */
  public jcomb.ComboLegs getComboLegs() { return m_comboLegs; }

  public void setComboLegs(jcomb.ComboLegs legs) { m_comboLegs = legs; }

  /** The first leg of a combo; null for other contracts. */
  public jcomb.ComboLeg getComboLeg() { return m_comboLegs == null || m_comboLegs.size() == 0 ? null : m_comboLegs.get(0); }

  /** How sizes of the contract are shown. */
  public SizeDisplay getSizeDisplay() { return m_sizeDisplay; }

  /** Tick tags (contract icons, index notes) are shown for resolved contracts. */
  public boolean supportsTicks() { return !isPlaceholder(this); }

  /** A record that cannot have market data: none or unresolved. */
  public static boolean isUnavailable(Record r) { return isPlaceholder(r); }

  /** A contract whose expiry (yyyyMMdd) is before today. */
  public boolean isExpired() {
    if (m_expiry == null || m_expiry.length() < 8) {
      return false;
    }
    return getExpiry().substring(0, 8).compareTo(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date())) < 0;
  }

  // the contract as the fundamentals window and the description view see it

  /** The contract id, which views compare to know the contract they show. */
  public int getId() { return m_conid; }

  public boolean isStock() { return m_secType.isStock(); }

  public boolean hasUnderlying() { return m_underlyingConid != 0; }

  /** The underlying contract as the session knows it; EMPTY when it is not loaded. */
  public Record getUnderlying() {
    Record underlying = ClientConfig.getInstance().getContractCache().find(m_underlyingConid);
    return underlying != null ? underlying : EMPTY;
  }

  /** The security type; UNSUPPORTED for records without quotes (topics, field sets). */
  public FieldSet getKind() { return m_secType.isQuotable() ? m_secType : FieldSet.UNSUPPORTED; }

  public ContractInfo getContract() { return new ContractInfo(this); }

  /** The last price less the close; Double.MAX_VALUE while either is unknown. */
  public double getChangeValue() {
    double last = getLast(), close = getHolder().getClose();
    return last == Double.MAX_VALUE || close == Double.MAX_VALUE ? Double.MAX_VALUE : last - close;
  }

  /** The key of the record's symbols: its exchange. */
  public String getSymbolKey() { return m_exchange; }

  public DisplayInfo getDisplayInfo() { return new DisplayInfo(this); }

  /** The top data whose view (real-time, frozen) the fundamentals window follows. */
  public MarketDataRecord getFundamentals() { return getMarketData(); }

  /**
   * The description of the contract as an HTML table: the description set from the contract
   * details, else one made of the contract's fields (more of them when expanded).
   */
  public String render(Object context, boolean expanded) {
    EntryList entries = m_description != null ? m_description : EntryList.describe(this, expanded);
    entries.setContext(context);
    return "<html>" + new feature.description.DescriptionTableRenderer().toHtml(entries, feature.description.EntryFilter.ALL, true) + "</html>";
  }

  /** The key of the contract: its id and exchange. */
  public jfix.ConidExchangePair getContractKey() { return getConidExchange(); }

  /** The tick tags of the record (getTickTags). */
  public TickTagSet getTicks() { return m_tickTags; }


  // ---- the trade engine's view of the record

  public int getConId() { return getConid(); }

  /** The size of one unit for the trade engine: the multiplier (1 when none). */
  public double getEcSize() { return getMultiplier() > 0 ? getMultiplier() : 1; }

  /** The divisor of the contract's prices (prices quoted in other units than the currency): 1. */
  public double getEcPrice() { return 1; }

  /** The price the contract is valued at: the last price, else the mid of bid and ask; Double.MAX_VALUE when none. */
  public double getMarketPrice() {
    double last = getLast();
    if (jutils.StringUtils.isValid(last) && last > 0)
      return last;
    double bid = getBid(), ask = getAsk();
    return jutils.StringUtils.isValid(bid) && jutils.StringUtils.isValid(ask) && bid > 0 && ask > 0 ? (bid + ask) / 2 : Double.MAX_VALUE;
  }


  /** Whether the record names no contract: none, empty, or without a contract id. */
  public static boolean isUndefined(Record r) { return isEmpty(r) || r.getConid() == 0; }

  // ---- QueryBuilder's names

  /** The contract id (as getConid). */
  public int c() { return getConid(); }

  /** Whether the contract is an index, whose historical queries wait for its index capability. */
  public boolean fd() { return isIndex(); }

  /** Whether the contract's queries need not wait: no contract, or not an index. */
  public static boolean d(Record r) { return r == null || !r.fd(); }

  /** The exchanges with the contract's historical data: its listing exchange (else its exchange). */
  public jcomb.ExchangeList getHistoricalExchanges()
  {
    jcomb.ExchangeList list = new jcomb.ExchangeList();
    String primary = getPrimaryExchange() != null && getPrimaryExchange().length() > 0 ? getPrimaryExchange() : getExchange();
    if (primary != null)
      list.add(new jcomb.HistoricalExchange(primary));
    return list;
  }

  // ---- what time and sales asks of a contract

  private transient GenericTicks m_genericTicks;

  public RecordHolder getRecordHolder() { return getHolder(); }

  /** The exchange of the contract's data (as getExchange). */
  public String getExchangeCode() { return getExchange(); }

  /** The number of units one size of the contract's market data stands for (its lot size). */
  public int getSizeMultiplier() { return getLotSize(); }

  /** A continuous future: its data runs over the expiries. */
  public boolean isContinuous() { return getSecType() != null && "CONTFUT".equals(getSecType().getCode()); }

  /** Whether market data can be asked for the contract: a resolved contract. */
  public boolean isMarketDataEnabled() { return supportsTicks(); }

  /** A record whose contract could not be found. */
  public static boolean isRejected(Record r) { return isPlaceholder(r); }

  public boolean isCombo() { return isCombo(this); }

  /** The generic ticks of the record by type. */
  public synchronized GenericTicks getGenericTicks()
  {
    if (m_genericTicks == null)
      m_genericTicks = new GenericTicks();
    return m_genericTicks;
  }

  /** The price rules of the contract. */
  public jmarketrules.MarketRules getMarketRules() { return new jmarketrules.MarketRules(getMarketRule()); }

  /** The legs of a combo and the key that names them. */
  public ComboData getComboData() { return new ComboData(this); }

  /** The combo's legs as text ("+1 QRVX -2 BLNQ"); empty for other contracts. */
  public String getLegDescription()
  {
    StringBuilder sb = new StringBuilder();
    jcomb.Legs legs = getLegs();
    for (int i = 0; legs != null && i < legs.getCount(); i++) {
      Record r = legs.getLeg(i).getRecord();
      sb.append(sb.length() > 0 ? " " : "").append(legs.getLeg(i).getRatio() > 0 ? "+" : "").append(legs.getLeg(i).getRatio())
          .append(' ').append(r != null ? r.getSymbol() : String.valueOf(legs.getLeg(i).getConId()));
    }
    return sb.toString();
  }


  // the contract's flags as the server names them (WHATIF: it takes what-if orders)
  private final java.util.Set<String> m_contractFlags = new java.util.concurrent.CopyOnWriteArraySet<String>();

  /** The contract's flags from its definition. */
  public java.util.Set<String> getFlags() { return m_contractFlags; }

  // ---- the contract hierarchy of the portfolio analysis

  /** The contract above this one: its underlying (null while that is not loaded), or itself at the top. */
  public Record getParent() {
    if (!hasUnderlying())
      return this;
    Record underlying = getUnderlying();
    return underlying == EMPTY ? null : underlying;
  }

  /** Marks the record as a contract of a portfolio (isPortfolio). */
  public void touch() { setFlag(PORTFOLIO, true); }


  // ---- short names of the customer panel

  /** The symbol (getSymbol). */
  public String M() { return getSymbol(); }

  /** The news headline of the record (getHeadline). */
  public RecordHeadline tb() { return getHeadline(); }

  // ---- the participation monitor's state of the contract (added by J16b)
  private final feature.pm.ParticipationState m_participationState = new feature.pm.ParticipationState();

  public feature.pm.ParticipationState getParticipationState() { return m_participationState; }


  /** When the record's market data last changed (seconds since 1970); 0 before any came. */
  public long getTimestamp() { return getHolder().getLastUpdateTime(); }


  // ---- (added by N15)

  /** The price the contract is quoted at (its holder's price model). */
  public PriceModel getQuote() { return getHolder().getPriceModel(); }

  /** Whether any top data (last, bid or ask) arrived for the contract. */
  public boolean hasMarketData()
  {
    RecordHolder h = getHolder();
    return h.getLast() != Double.MAX_VALUE || h.getBid() != Double.MAX_VALUE || h.getAsk() != Double.MAX_VALUE;
  }
}
