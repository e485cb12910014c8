/*
 * An immutable snapshot of one shown book level, carrying the exchange alongside the position,
 * price, size and market maker.
 */
package jbook;

/**
 * A row of a shown book side: position, price, size, market maker and exchange.
 */
public class BookRow
{
  private final int m_position;
  private final double m_price;
  private final int m_size;
  private final String m_marketMaker;
  private final String m_exchange;

  /**
   * All values are fixed here, so a changed level needs a new row; BookModel.setRow replaces rows
   * by index.
   */
  public BookRow(int position, double price, int size, String marketMaker, String exchange)
  {
    m_position = position;
    m_price = price;
    m_size = size;
    m_marketMaker = marketMaker;
    m_exchange = exchange;
  }

  public int getPosition() { return m_position; }

  public double getPrice() { return m_price; }

  public int getSize() { return m_size; }

  public String getMarketMaker() { return m_marketMaker; }

  public String getExchange() { return m_exchange; }
}
