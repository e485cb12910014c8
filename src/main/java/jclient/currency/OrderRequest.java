package jclient.currency;

import jalrotor.def.AccountSpec;

import jclient.ClientConfig;
import jclient.ClientOrder;
import jclient.Record;

import trader.order.OrderManager;

/**
 * A request for an order of a quantity at a price for an account: sent for a contract, it changes
 * the account's working order in the contract that has the old request's quantity to its own, or
 * makes a new limit order.
 */
public abstract class OrderRequest
{
  private final int m_quantity;
  private final double m_price;
  private final AccountSpec m_account;

  protected OrderRequest(int quantity, double price, AccountSpec account)
  {
    m_quantity = quantity;
    m_price = price;
    m_account = account;
  }

  public int getQuantity() { return m_quantity; }

  public double getPrice() { return m_price; }

  public AccountSpec getAccount() { return m_account; }

  /** The group the request's orders belong to (0 for none). */
  protected abstract int getGroupId();

  public void send(Record contract, OrderRequest old)
  {
    OrderManager orders = ClientConfig.getInstance().getSessionManager().getOrderManager();
    int side = m_quantity >= 0 ? ClientOrder.BUY : ClientOrder.SELL;
    for (ClientOrder o : orders.getWorkingOrders(m_account.getAccount()))
      if (o.getContract() == contract && old != null && o.getTotalSize() == Math.abs(old.getQuantity())
          && (old.getQuantity() >= 0) == (m_quantity >= 0) && o.getSide() == side) {
        o.setTotalSize(Math.abs(m_quantity));
        o.setPrice(m_price);
        o.sendUpdate();
        return;
      }
    ClientOrder order = new ClientOrder(m_account, contract, side, Math.abs(m_quantity), ClientOrder.LIMIT, m_price);
    order.setGroupId(getGroupId());
    orders.transmit(order);
  }

  public String toString() { return m_quantity + "@" + m_price + " " + m_account; }
}
