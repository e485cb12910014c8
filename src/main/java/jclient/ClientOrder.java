package jclient;

import jalrotor.def.AccountSpec;

import jfix.FixOrderState;

/**
 * An order of the session that the program makes (investments, closing orders): its account (or
 * model of it), side, size, type and limit price. It can be made without sending it (transmitted
 * later, e.g. once a cash transfer it waits for is done).
 */
public class ClientOrder extends Order
{
  public static final int BUY = 1;
  public static final int SELL = 2;
  public static final int MARKET = 1;
  public static final int LIMIT = 2;

  private final AccountSpec m_account;
  private final int m_side;
  private final int m_type;
  private volatile double m_price;
  private volatile int m_totalSize;
  private volatile Integer m_transferId;
  private volatile boolean m_transmitted;
  private volatile int m_groupId;

  public ClientOrder(AccountSpec account, Record contract, int side, int size, int type, double price)
  {
    super(contract, false, true, FixOrderState.PENDING);
    m_account = account;
    m_side = side;
    m_totalSize = size;
    m_type = type;
    m_price = price;
    setSize(size);
    setSide(side);
  }

  /** The account (and model) of the order. */
  public AccountSpec getAccountInfo() { return m_account; }

  public int getSide() { return m_side; }

  public boolean isBuy() { return m_side == BUY; }

  public int getOrderType() { return m_type; }

  public double getPrice() { return m_price; }

  public void setPrice(double price) { m_price = price; }

  public int getTotalSize() { return m_totalSize; }

  public void setTotalSize(int size)
  {
    m_totalSize = size;
    setSize(size);
  }

  /** The cash transfer the order waits for; null when it waits for none. */
  public Integer getTransferId() { return m_transferId; }

  public void setTransferId(Integer transferId) { m_transferId = transferId; }

  /** Whether the order was sent to the server. */
  public boolean isTransmitted() { return m_transmitted; }

  public void setTransmitted(boolean transmitted) { m_transmitted = transmitted; }

  public int getGroupId() { return m_groupId; }

  public void setGroupId(int groupId) { m_groupId = groupId; }

  /** The order's state as a code: 0 before it is sent, else P(ending), S(ubmitted), F(illed), C(ancelled), R(ejected). */
  public char getStatusCode()
  {
    if (!m_transmitted)
      return 0;
    FixOrderState state = getState();
    return state == null ? 'P' : state.name().charAt(0);
  }

  /** Whether the order still works at the server (sent, not filled, cancelled or rejected). */
  public boolean isWorking() { return m_transmitted && !isInactive(); }

  /** Sends the order's new size: the working order is replaced by one of the new size. */
  public void sendUpdate() { ClientConfig.getInstance().getSessionManager().getOrderManager().replace(this); }

  public String toString()
  {
    return (isBuy() ? "BUY " : "SELL ") + m_totalSize + " " + (getContract() == null ? "?" : getContract().getSymbol())
        + (getOrderType() == LIMIT ? " LMT " + getPrice() : " MKT") + " " + getAccountInfo();
  }
}
