package jclient;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.def.AccountSpec;

import jfix.FieldSet;

import ji18n.Language;

import jibtypes.OrderSource;

import jutils.StringUtils;

import belvalio.OrderDefault;
import belvalio.OrderPrecautions;

import trader.order.OrderCategory;
import trader.order.warning.PriceViolation;
import trader.order.warning.PriceWarning;

/**
 * An order as a ticket or trading action makes it, before and while it is transmitted: a ClientOrder
 * with what the submission checks read: the confirmation flags, the attached child orders, the
 * allocation and strategy, its limits and notices, and the precaution warnings worked out from the
 * contract's market data and the session's order precautions.
 */
public class OrderT extends ClientOrder
{
  private static final AtomicInteger s_nextId = new AtomicInteger();

  private final int m_id = s_nextId.incrementAndGet();
  private final List<OrderT> m_children = new CopyOnWriteArrayList<OrderT>();
  private volatile OrderT m_parent;
  private volatile int m_flags;
  private volatile boolean m_attached;
  private volatile boolean m_prepared;
  private volatile boolean m_excluded;
  private volatile boolean m_modified = true;
  private volatile boolean m_pendingCancel;
  private volatile boolean m_internal;
  private volatile boolean m_system;
  private volatile boolean m_caution;
  private volatile boolean m_priceOverride;
  private volatile String m_settingsNotice;
  private volatile String m_ocaGroup;
  private volatile OrderSource m_source = OrderSource.USER;
  private volatile OrderCategory m_category = OrderCategory.STANDARD;
  private volatile Component m_owner;
  private volatile OrderDefault m_default;
  private final Allocation m_allocation = new Allocation();
  private volatile Strategy m_strategy = Strategy.NONE;
  private final Record[] m_legs;

  public OrderT(AccountSpec account, Record contract, int side, int size, int type, double price)
  {
    this(account, contract, side, size, type, price, new Record[] { contract });
  }

  /** A combination order: the legs' orders go with it (a spread of the option trader). */
  public OrderT(AccountSpec account, Record contract, int side, int size, int type, double price, Record[] legs)
  {
    super(account, contract, side, size, type, price);
    m_legs = legs.clone();
  }

  public int getId() { return m_id; }

  /** The account of the order: the session's, or one of its other accounts. */
  public Account getAccount()
  {
    Account session = ClientConfig.getInstance().getAccount();
    return session.getName().equals(getAccountInfo().getAccount()) ? session : new Account(getAccountInfo().getAccount());
  }

  public void setFlag(int flag) { m_flags |= flag; }

  /** Whether all bits of the flag are set. */
  public boolean hasFlag(int flag) { return (m_flags & flag) == flag; }

  public int getQuantity() { return getTotalSize(); }

  // ---- the order tree: attached children (profit takers, stops, hedges)

  /** Attaches the child order, which goes with this one. */
  public void addChild(OrderT child)
  {
    child.m_parent = this;
    child.m_attached = true;
    m_children.add(child);
  }

  public OrderT getParent() { return m_parent; }

  public int getChildCount() { return m_children.size(); }

  /** The child at the index; null past the last one. */
  public OrderT getChild(int index) { return index >= 0 && index < m_children.size() ? m_children.get(index) : null; }

  public boolean isAttached() { return m_attached; }

  /** Whether the order got its defaults (attached orders get them before they are checked). */
  public boolean isPrepared() { return m_prepared; }

  public void applyDefault(OrderDefault defaults)
  {
    m_default = defaults;
    m_prepared = true;
  }

  public OrderDefault getDefault() { return m_default; }

  /** Whether the order is left out of the transmission (an attached order switched off). */
  public boolean isExcluded() { return m_excluded; }

  public boolean isCompleted() { return getState() == jfix.FixOrderState.FILLED; }

  public boolean isPendingCancel() { return m_pendingCancel; }

  /** Whether the order changed since it was last transmitted (a new order is). */
  public boolean isModified() { return m_modified; }

  public void setModified(boolean modified) { m_modified = modified; }

  public void setTransmitted(boolean transmitted)
  {
    super.setTransmitted(transmitted);
    if (transmitted)
      m_modified = false;
  }

  // ---- what the order is

  /** An order of several legs, or of a combination's contract. */
  public boolean isComboOrder() { return m_legs.length > 1 || Record.isCombo(getContract()); }

  /** The contracts the order trades: the contract, or a combination's legs. */
  public Record[] getLegs() { return m_legs.clone(); }

  /** A cross order pairs a buy and a sell of the same contract; the attributes name the partner. */
  public boolean isCrossOrder() { return getAttributes().getCrossOrderId() != 0; }

  /** The buy side leads a cross. */
  public boolean isCrossLeader() { return isCrossOrder() && isBuy(); }

  public FieldSet getFieldSet() { return getContract() == null ? FieldSet.NONE : getContract().getSecType(); }

  public String getDescription() { return toString(); }

  public OrderSource getSource() { return m_source; }

  public void setSource(OrderSource source) { m_source = source; }

  /** Orders the program makes for itself (not shown to the user). */
  public boolean isInternal() { return m_internal; }

  /** Orders the system makes (closing orders of a margin call). */
  public boolean isSystemOrder() { return m_system; }

  public OrderCategory getCategory() { return m_category; }

  public void setCategory(OrderCategory category) { m_category = category; }

  /** The window the order was made in; its dialogs open over it. */
  public Component getOwnerComponent() { return m_owner != null ? m_owner : ClientConfig.getMainComponent(); }

  public void setOwnerComponent(Component owner) { m_owner = owner; }

  public Allocation getAllocation() { return m_allocation; }

  public Strategy getStrategy() { return m_strategy; }

  // ---- limits, notices and conflicts

  public boolean hasPriceLimits() { return getAttributes().getMaxPrice() != Double.MAX_VALUE || getAttributes().getMinPrice() != Double.MAX_VALUE; }

  public boolean hasPriceOverride() { return m_priceOverride; }

  /** A limit price below a dollar with more than two decimals. */
  public boolean isPennyPriced()
  {
    double price = getPrice();
    return ClientConfig.getInstance().getSettings().getUiSettings().isPennyPriceWarning() && getOrderType() == LIMIT && price > 0 && price < 1 && Math.abs(price * 100 - Math.rint(price * 100)) > 1e-6;
  }

  /** Whether the contract carries a caution the user must read (a restricted or suspended contract). */
  public boolean hasCaution() { return m_caution || getContract() != null && Record.isRestricted(getContract()); }

  public boolean hasSettingsNotice() { return m_settingsNotice != null; }

  /** A field the ticket could not take as entered: a size rounded to the contract's lot. */
  public boolean hasFieldNotice()
  {
    int lot = getContract() == null ? 1 : getContract().getLotSize();
    return lot > 1 && getTotalSize() % lot != 0;
  }

  /** Whether a working order of the session uses the order's OCA group name for another contract. */
  public boolean hasOcaConflict()
  {
    if (StringUtils.isBlank(m_ocaGroup))
      return false;
    for (ClientOrder o : ClientConfig.getInstance().getSessionManager().getOrderManager().getOrders())
      if (o != this && o instanceof OrderT && o.isWorking() && m_ocaGroup.equals(((OrderT)o).m_ocaGroup)
          && o.getContract() != getContract())
        return true;
    return false;
  }

  // ---- precaution warnings (the confirmed ones are skipped by trader.order.OrderChecker)

  private OrderPrecautions precautions() { return ClientConfig.getInstance().getSettings().getOrderPrecautions(); }

  private double marketPrice() { return getContract() == null ? Double.MAX_VALUE : getContract().getMarketPrice(); }

  public OrderWarning getMarketDataWarning()
  {
    return marketPrice() == Double.MAX_VALUE ? new OrderWarning(Language.get("No_Market_Data_Warning")) : OrderWarning.NONE;
  }

  public OrderWarning getTickWarning()
  {
    double tick = getContract() == null || getContract().getMarketRule() == null ? 0 : getContract().getMarketRule().getMinTick();
    if (getOrderType() != LIMIT || tick <= 0)
      return OrderWarning.NONE;
    double steps = getPrice() / tick;
    return Math.abs(steps - Math.rint(steps)) > 1e-6
        ? new OrderWarning(Language.get("Tick_Violation"), getPrice() + " / " + tick) : OrderWarning.NONE;
  }

  public OrderWarning getSizeWarning()
  {
    int limit = precautions().getSizeLimit();
    return limit > 0 && getTotalSize() > limit
        ? new OrderWarning(Language.get("Size_Violation"), getTotalSize() + " > " + limit) : OrderWarning.NONE;
  }

  /** Reason 4: the value is over the limit; 2: the value cannot be judged (no price in the order's currency). */
  public OrderWarning getTotalValueWarning()
  {
    double limit = precautions().getValueLimit();
    if (limit <= 0)
      return OrderWarning.NONE;
    double price = getOrderType() == LIMIT ? getPrice() : marketPrice();
    if (price == Double.MAX_VALUE)
      return new OrderWarning(Language.get("Total_Value_Violation"), getDescription(), 2, false);
    double value = Math.abs(price) * getTotalSize() * (getContract().getMultiplier() > 0 ? getContract().getMultiplier() : 1);
    return value > limit ? new OrderWarning(Language.get("Total_Value_Violation"), StringUtils.formatValue(value) + " > " + limit, 4, false)
        : OrderWarning.NONE;
  }

  /** A limit price further from the market than the precaution's percentage, or no market to judge it by. */
  public OrderWarning getPriceWarning()
  {
    double percent = precautions().getPricePercentage();
    if (getOrderType() != LIMIT || percent <= 0 || isComboOrder())
      return OrderWarning.NONE;
    double market = marketPrice();
    if (market == Double.MAX_VALUE)
      return new PriceWarning(Language.get("Percent_No_Mkt_Data"), getDescription(), PriceViolation.Cause.NO_MARKET_DATA);
    double off = Math.abs(getPrice() - market) / market * 100;
    return off > percent ? new PriceWarning(Language.get("Percent_Violation"), Math.round(off) + "% > " + percent + "%",
        PriceViolation.Cause.VALUE) : OrderWarning.NONE;
  }

  /** The account group the order is allocated to (advisors); null for one account. */
  public static class Allocation
  {
    private volatile String m_group;

    public String getGroup() { return m_group; }

    public void setGroup(String group) { m_group = group; }
  }

  /** The order's strategy: none, or an algorithm with its commission text. */
  public static class Strategy
  {
    public static final Strategy NONE = new Strategy(null, null);

    private final String m_algo;
    private final String m_commission;

    public Strategy(String algo, String commission)
    {
      m_algo = algo;
      m_commission = commission;
    }

    public boolean isAlgo() { return m_algo != null; }

    public String getAlgo() { return m_algo; }

    /** The commission the algorithm charges, as its provider states it. */
    public String getCommission() { return m_commission; }
  }


  /**
   * The market order of a request in the account: a buy or sell of its legs, or the close of the
   * position in its contract; null for a close without a position (nothing to check).
   */
  public static OrderT forRequest(OrderRequest request, AccountSpec account)
  {
    Record[] legs = request.getLegs();
    int side = "SELL".equals(request.getAction()) ? SELL : BUY;
    int size = request.getQuantity();
    if ("CLOSE".equals(request.getAction())) {
      double position = ClientConfig.getInstance().getAccountManager().getPosition(account.getAccount(), legs[0].getConid());
      if (position == 0)
        return null;
      side = position > 0 ? SELL : BUY;
      size = (int) Math.min(Math.abs(position), size);
    }
    OrderT order = new OrderT(account, legs[0], side, size, MARKET, 0, legs);
    order.setCategory(legs.length == 1 && "CLOSE".equals(request.getAction()) ? OrderCategory.EXEMPT : OrderCategory.STANDARD);
    return order;
  }
}
