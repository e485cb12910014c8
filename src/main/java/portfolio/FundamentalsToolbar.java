package portfolio;

import java.util.ArrayList;
import java.util.List;

import jalrotor.def.AccountSpec;

import jclient.ClientConfig;
import jclient.ClientOrder;
import jclient.ClosePosition;
import jclient.Record;
import jclient.TimedTask;

import jutils.StringUtils;

/**
 * Closes positions of the account shown: for each record an order of the opposite side for the
 * whole position (a market order, or a limit order at the mid price), after the notices and (for
 * several positions) the confirmation; the orders go out on a timed task.
 */
public class FundamentalsToolbar implements ClosePositionHandler
{
  /** The settings of closing. */
  public static class CloseSettings
  {
    private boolean m_confirmMultiple = true;

    /** Whether closing several positions asks first. */
    public boolean isMultiplePositionClose() { return m_confirmMultiple; }

    public void setMultiplePositionClose(boolean confirm) { m_confirmMultiple = confirm; }
  }

  private static final CloseSettings s_settings = new CloseSettings();

  private final List<Object[]> m_positions = new ArrayList<Object[]>();
  private TimedTask m_worker;

  public void closePosition(Record record, ClosePosition order) { closePositions(new Record[] { record }, order); }

  public synchronized void closePositions(Record[] records, ClosePosition order)
  {
    m_positions.clear();
    String account = ClientConfig.getInstance().getAccountManager().getAccountName();
    for (Record r : records)
      if (r != null && ClientConfig.getInstance().getAccountManager().getPosition(account, r.getConid()) != 0)
        m_positions.add(new Object[] { r, order });
    boolean none = m_positions.isEmpty();
    new CloseOrdersTask(this, none && records.length > 0, ClientConfig.getInstance().isTradingEnabled()).run();
  }

  public synchronized void clearAll() { m_positions.clear(); }

  static List getPositionsToClose(FundamentalsToolbar t) { return t.m_positions; }

  // closing one position asks no multi-position confirmation
  private static final CloseSettings s_single = new CloseSettings();
  static { s_single.setMultiplePositionClose(false); }

  static CloseSettings getSettings(FundamentalsToolbar t) { return t.m_positions.size() > 1 ? s_settings : s_single; }

  static void setCloseWorker(FundamentalsToolbar t, TimedTask worker) { t.m_worker = worker; }

  static TimedTask getCloseWorker(FundamentalsToolbar t) { return t.m_worker; }

  /** The task that sends a closing order for each position of the list. */
  static Runnable createCloseTask(List positions)
  {
    final List<Object[]> list = new ArrayList<Object[]>(positions);
    return () -> {
      ClientConfig config = ClientConfig.getInstance();
      String account = config.getAccountManager().getAccountName();
      for (Object[] p : list) {
        Record r = (Record) p[0];
        ClosePosition how = (ClosePosition) p[1];
        double size = config.getAccountManager().getPosition(account, r.getConid());
        if (size == 0)
          continue;
        double price = how.getOrderType() == ClientOrder.LIMIT ? PortfolioController.midPrice(r) : 0;
        ClientOrder order = new ClientOrder(new AccountSpec(account), r, size > 0 ? ClientOrder.SELL : ClientOrder.BUY, (int) Math.abs(size),
            price == Double.MAX_VALUE ? ClientOrder.MARKET : how.getOrderType(), price);
        StringUtils.log("Closing order: " + order);
        StringUtils.runOnEventThread(() -> config.getSessionManager().getOrderManager().transmit(order));
      }
    };
  }

  static void onCloseFinished(FundamentalsToolbar t)
  {
    StringUtils.log("Closing orders sent for " + t.m_positions.size() + " positions");
    t.m_positions.clear();
  }
}
