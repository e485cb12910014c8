package jclient;

/**
 * The price a contract is quoted at: one set on the program's side (a simulated price), else
 * the last price, else the middle of bid and ask, else the close (Double.MAX_VALUE when none).
 */
public class PriceModel
{
  private final RecordHolder m_holder;
  private volatile double m_price = Double.MAX_VALUE;

  PriceModel(RecordHolder holder)
  {
    m_holder = holder;
  }

  public void setPrice(double price) { m_price = price; }

  public double getPrice()
  {
    if (RecordHolder.isValid(m_price))
      return m_price;
    if (RecordHolder.isValid(m_holder.getLast()))
      return m_holder.getLast();
    if (RecordHolder.isValid(m_holder.getBid()) && RecordHolder.isValid(m_holder.getAsk()))
      return (m_holder.getBid() + m_holder.getAsk()) / 2;
    return m_holder.getClose();
  }
}
