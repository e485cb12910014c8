package jclient;

import jalrotor.def.AccountSpec;

/**
 * A request about a possible trade: a side and quantity of a contract for an account.
 */
public class TradeRequest
{
  private final TradeContract m_contract;
  private final boolean m_buy;
  private final int m_quantity;
  private final AccountSpec m_account;

  public TradeRequest(Record record, boolean buy, int quantity, AccountSpec account)
  {
    m_contract = new TradeContract(record);
    m_buy = buy;
    m_quantity = quantity;
    m_account = account;
  }

  public TradeContract getContract() { return m_contract; }

  public boolean isBuy() { return m_buy; }

  public int getQuantity() { return m_quantity; }

  public AccountSpec getAccount() { return m_account; }
}
