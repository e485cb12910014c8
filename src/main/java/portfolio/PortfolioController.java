package portfolio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.TableModelEvent;

import jalrotor.def.AccountSpec;
import jalrotor.store.PositionStore;

import jclient.ClientConfig;
import jclient.ClientOrder;
import jclient.ModelRow;
import jclient.PageTableModel;
import jclient.Position;
import jclient.PortfolioRow;
import jclient.PositionRow;
import jclient.Record;
import jclient.TreeRow;

import jcolumn.PortfolioColumns;

import jfix.FixCashTransferRequest;

import jutils.StringUtils;

import trader.cm.SessionManager;
import trader.order.CancelReason;
import trader.order.OrderList;

/**
 * Edits investments on the investment page: the amount the user types for a model becomes orders
 * for the model's contracts (allocated by their market values), sent at once or kept; investing
 * first moves the cash to the model, and the orders go out when the transfer is done.
 */
public class PortfolioController implements PageTableModel.EditSource
{
  /** A guard of the code's older form; stays 0. */
  public static int mode;

  /** The column of a row's value (its market value). */
  public static final int VALUE_COLUMN = PortfolioColumns.MARKET_VALUE;

  /** The kind of amount a model's holdings are counted in: market value. */
  public static final char AMOUNT_TYPE = 'V';

  /** The models' positions of the investment page, by label. */
  public class Positions
  {
    public Object find(String label)
    {
      Object row = m_context.getInvestmentPage().getRows().findRow(label);
      if (row == null)
        row = m_context.getGroupedPage().getRows().findRow(label);
      return row instanceof PortfolioRow ? new Position((PortfolioRow) row) : null;
    }
  }

  private final PortfolioContext m_context;
  private final List<ClientOrder> m_pending = new CopyOnWriteArrayList<ClientOrder>();
  private final List<ClientOrder> m_made = new CopyOnWriteArrayList<ClientOrder>();
  private final Map<Integer, List<InvestmentOrderUpdate>> m_updates = new HashMap<Integer, List<InvestmentOrderUpdate>>();
  private final Map<Integer, OrderResizer> m_resizers = new HashMap<Integer, OrderResizer>();
  private PortfolioPageModelsSupport$InvestmentType m_type;
  private String m_model;
  private PositionModel m_positionModel;
  private boolean m_cancelEnabled;
  private String m_message = "";

  PortfolioController(PortfolioContext context)
  {
    m_context = context;
    context.getInvestmentPage().setEditSource(this);
    context.getInvestmentPage().addTableModelListener(new ControllerTableListener(this));
  }

  // ---- the selection

  /** The investment of the type for the model (or group) of the label: the page edits its amount. */
  public void selectInvestment(PortfolioPageModelsSupport$InvestmentType type, String label)
  {
    m_type = type;
    m_model = label;
    m_positionModel = type.isDivest() ? new DivestRow(this, label) : new portfolio.ModelRow(label);
    m_message = "";
  }

  public PortfolioPageModelsSupport$InvestmentType getInvestmentType() { return m_type; }

  public PositionModel getPositionModel() { return m_positionModel; }

  /** Why the amount cannot be invested; empty when it can. */
  public String getMessage() { return m_message; }

  void clearEdits()
  {
    m_positionModel = m_model == null ? null : m_type != null && m_type.isDivest() ? new DivestRow(this, m_model) : new portfolio.ModelRow(m_model);
    m_message = "";
  }

  // ---- the edited amounts (the investment page's columns 94, amount, and 95, percent)

  private static TreeRow treeRowOf(Object row)
  {
    if (row instanceof ModelRow)
      return new TreeRow(((ModelRow) row).getName(), ((ModelRow) row).getAccountSpec());
    if (row instanceof PositionRow)
      return new TreeRow(((PositionRow) row).getKey(), ((PositionRow) row).getAccountSpec());
    return null;
  }

  private double modelValue()
  {
    Position p = (Position) new Positions().find(m_model);
    return p == null ? 0 : p.getAmount(AMOUNT_TYPE, true);
  }

  public double getValue(Object row, int columnId)
  {
    TreeRow tr = treeRowOf(row);
    if (tr == null || m_positionModel == null || !m_positionModel.matchesColumn(tr, PortfolioColumns.INVEST_AMOUNT))
      return Double.MAX_VALUE;
    double amount = m_positionModel.getValue(tr);
    if (columnId == PortfolioColumns.INVEST_PERCENT) {
      double total = modelValue();
      return amount == Double.MAX_VALUE || total == 0 ? Double.MAX_VALUE : amount / total * 100;
    }
    return amount;
  }

  public void setValue(Object row, int columnId, Object value)
  {
    TreeRow tr = treeRowOf(row);
    if (tr == null || m_positionModel == null || !m_positionModel.matchesRow(tr))
      return;
    double v;
    try {
      v = Double.parseDouble(String.valueOf(value).replace(",", "").replace("%", "").trim());
    } catch (NumberFormatException e) {
      m_message = "Not a number: " + value;
      return;
    }
    if (columnId == PortfolioColumns.INVEST_PERCENT)
      v = modelValue() * v / 100;
    m_positionModel.setValue(tr, v);
    m_message = m_positionModel.getMessage();
  }

  // ---- the orders

  /**
   * Makes the orders of the amount: it is allocated over the model's positions by their market
   * values (AllocationTableModel); each position gets a limit order at its mid price for the whole
   * units the allocation buys (invest) or sells (divest). The orders are kept, not sent.
   */
  public void onSaveInvestmentOrdersSingle()
  {
    if (m_positionModel == null || !m_positionModel.isValid()) {
      m_message = m_positionModel == null ? "No investment selected" : m_positionModel.getMessage();
      StringUtils.log("Investment not saved: " + m_message);
      return;
    }
    AccountSpec spec = new AccountSpec(m_context.getCurrentAccount().getAccount(), m_model);
    double amount = m_positionModel.getAccountValue((AccountSpec) m_positionModel.getAccounts().iterator().next());
    List<PositionRow> positions = modelPositions();
    if (positions.isEmpty()) {
      m_message = "The model " + m_model + " holds no positions to invest in";
      StringUtils.log(m_message);
      return;
    }
    AllocationTableModel allocation = new AllocationTableModel(positions.size());
    for (int i = 0; i < positions.size(); i++) {
      PositionRow p = positions.get(i);
      double mv = p.getValue('V');
      double accountValue = PositionStore.getInstance().getModelSize(m_model, p.getConid()) * unitValue(p.getContract());
      allocation.setRow(i, p.getKey(), mv == Double.MAX_VALUE ? 0 : mv, accountValue);
    }
    boolean divest = m_type != null && m_type.isDivest();
    allocation.recalculate(divest ? -amount : amount);
    StringUtils.log("Investment allocation:\n" + allocation);
    for (int i = 0; i < positions.size(); i++) {
      Record r = positions.get(i).getContract();
      double unit = unitValue(r);
      int qty = unit <= 0 ? 0 : (int) Math.floor(Math.abs(allocation.getInvestValue(i)) / unit);
      if (divest)
        qty = Math.min(qty, (int) Math.abs(positions.get(i).getValue('P')));
      if (qty <= 0)
        continue;
      ClientOrder order = new ClientOrder(spec, r, divest ? ClientOrder.SELL : ClientOrder.BUY, qty, ClientOrder.LIMIT, midPrice(r));
      m_pending.add(order);
      m_made.add(order);
      StringUtils.log("Investment order: " + describe(order));
    }
    updateCancelState(this);
  }

  /** Sends the kept orders: investing moves the amount to the model first, then the orders go. */
  public void onTransmitInvestmentOrdersSingle()
  {
    if (m_pending.isEmpty())
      return;
    boolean divest = m_type != null && m_type.isDivest();
    if (divest) {
      new SubmitOrdersTask(this, new ArrayList(m_pending)).run();
      m_pending.clear();
      refresh(this);
      return;
    }
    double amount = 0;
    for (ClientOrder o : m_pending)
      amount += o.getTotalSize() * unitValue(o.getContract());
    final FixCashTransferRequest transfer = new FixCashTransferRequest(m_context.getCurrentAccount().getAccount(), "", m_model, amount);
    for (ClientOrder o : m_pending)
      o.setTransferId(transfer.getId());
    m_updates.put(transfer.getId(), new ArrayList<InvestmentOrderUpdate>());
    boolean sent = getServices().getModelManager().requestCashTransfer(transfer, r -> {
      if (r.isError()) {
        new OrderCompletionListener(this).onResponse(transfer, r);
        m_pending.removeIf(o -> Integer.valueOf(transfer.getId()).equals(o.getTransferId()));
      } else
        new CashTransferListener(this).onResponse(transfer, r);
    });
    if (!sent)
      StringUtils.warn("Cash transfer not sent: no connection");
  }

  /** Cancels the investment's orders: those kept and those still working. */
  public void onCancelAllInvestmentOrders()
  {
    for (ClientOrder o : m_made)
      if (!o.isTransmitted() || o.isWorking())
        getServices().getOrderManager().cancel(o, CancelReason.USER);
    m_pending.clear();
    refresh(this);
  }

  /** Drops the kept orders (those not sent). */
  public void onCancelPendingInvestmentOrders()
  {
    for (ClientOrder o : m_pending)
      getServices().getOrderManager().cancel(o, CancelReason.USER);
    m_pending.clear();
    refresh(this);
  }

  /** Adds the orders the controller made (kept or sent) to the list. */
  public void collectOrders(OrderList orders) { orders.addAll(m_made); }

  private List<PositionRow> modelPositions()
  {
    List<PositionRow> rows = new ArrayList<PositionRow>();
    for (PageTableModel page : new PageTableModel[] { m_context.getInvestmentPage(), m_context.getGroupedPage() }) {
      Object model = page.getRows().findRow(m_model);
      if (model == null)
        continue;
      for (jtable.row.TreeNode node : page.getRows().getChildren(model))
        if (node.getRow() instanceof PositionRow && ((PositionRow) node.getRow()).getContract() != null)
          rows.add((PositionRow) node.getRow());
      if (!rows.isEmpty())
        break;
    }
    return rows;
  }

  private static double unitValue(Record r)
  {
    double price = midPrice(r);
    return price == Double.MAX_VALUE ? 0 : price * (r.getMultiplier() > 0 ? r.getMultiplier() : 1);
  }

  /** The mid of bid and ask, else the market price; Double.MAX_VALUE when none. */
  static double midPrice(Record r)
  {
    if (r == null)
      return Double.MAX_VALUE;
    double bid = r.getBid(), ask = r.getAsk();
    if (StringUtils.isValid(bid) && StringUtils.isValid(ask) && bid > 0 && ask > 0)
      return Math.round((bid + ask) / 2 * 100) / 100.0;
    return r.getMarketPrice();
  }

  /** Opens the order page for the contract. */
  public void openOrder(Record record, boolean buy)
  {
    StringUtils.log("Portfolio order " + (buy ? "BUY " : "SELL ") + record);
    ClientConfig.getInstance().getPageOpener().openPage(jclient.page.Page.ORDER, new Record[] { record });
  }

  void dispose()
  {
    m_pending.clear();
  }

  // ---- what the order helpers ask of the controller

  public static SessionManager getServices() { return ClientConfig.getInstance().getSessionManager(); }

  static Positions getPositions(PortfolioController c) { return c.new Positions(); }

  static List<ClientOrder> getPendingOrders(PortfolioController c) { return c.m_pending; }

  static String describe(ClientOrder order) { return String.valueOf(order); }

  static Map<Integer, List<InvestmentOrderUpdate>> getInvestmentUpdates(PortfolioController c) { return c.m_updates; }

  static Map<Integer, OrderResizer> getOrderResizers(PortfolioController c) { return c.m_resizers; }

  static String getSelectedModel(PortfolioController c) { return c.m_model; }

  static PortfolioController getOrderSource(PortfolioController c) { return c; }

  /** Shows the pages' values again. */
  static void refresh(PortfolioController c)
  {
    c.m_context.getPage().fireTableDataChanged();
    c.m_context.getGroupedPage().fireTableDataChanged();
    c.m_context.getInvestmentPage().fireTableDataChanged();
  }

  /** Builds the page shown again. */
  static void reload(PortfolioController c) { c.m_context.reload(); }

  /** Cancelling is possible while orders of the investment are kept or working. */
  static void updateCancelState(PortfolioController c)
  {
    boolean enabled = !c.m_pending.isEmpty();
    for (ClientOrder o : c.m_made)
      enabled |= o.isWorking();
    c.m_cancelEnabled = enabled;
  }

  /** An amount was edited: its message is shown in the log, and the cancel state follows. */
  static void handleTableChange(PortfolioController c, TableModelEvent event)
  {
    if (c.m_positionModel != null && !c.m_positionModel.isValid() && c.m_positionModel.getMessage().length() > 0)
      StringUtils.log("Investment: " + c.m_positionModel.getMessage());
    updateCancelState(c);
  }
}
