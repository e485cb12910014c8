package jclient;

import java.util.Observable;
import java.util.Observer;

import jalrotor.def.AccountSpec;

import jattrib.attribs.Clearing;

import jfix.FixOrderState;

import jibtypes.OrderType;

import trader.order.OrderOrigin;

/**
 * An order the program builds field by field (the combination order of an exercise): its side,
 * type, size, price, account and clearing are set after it is made. Its observers hear of every
 * change of its state (the argument is the order).
 */
public class FixOrder extends OrderT
{
  private final Observable m_observable = new Observable() {
    public void notifyObservers(Object arg)
    {
      setChanged();
      super.notifyObservers(arg);
    }
  };
  private volatile AccountSpec m_account;
  private volatile int m_side = BUY;
  private volatile OrderType m_type = OrderType.MARKET;

  public FixOrder(Record contract, OrderOrigin origin)
  {
    super(sessionAccount(), contract, BUY, 0, MARKET, 0);
    m_account = super.getAccountInfo();
  }

  private static AccountSpec sessionAccount()
  {
    ClientConfig config = ClientConfig.getInstance();
    return config.getAccountSpec() != null ? config.getAccountSpec() : new AccountSpec(config.getDefaultAccount());
  }

  public AccountSpec getAccountInfo() { return m_account; }

  public void setAccount(AccountSpec account) { m_account = account; }

  public void setQuantity(int quantity) { setTotalSize(quantity); }

  public void setOrderType(OrderType type) { m_type = type; }

  public int getOrderType() { return m_type == OrderType.LIMIT ? LIMIT : MARKET; }

  /** '1' buys, '2' sells (the side codes of the wire). */
  public void setSide(char side) { m_side = side == '2' ? SELL : BUY; }

  public int getSide() { return m_side; }

  public boolean isBuy() { return m_side == BUY; }

  public void setClearing(Clearing clearing) { getAttributes().set(Clearing.KEY, clearing); }

  public void addObserver(Observer observer) { m_observable.addObserver(observer); }

  public void removeObserver(Observer observer) { m_observable.deleteObserver(observer); }

  public void setState(FixOrderState state)
  {
    super.setState(state);
    m_observable.notifyObservers(this);
  }
}
