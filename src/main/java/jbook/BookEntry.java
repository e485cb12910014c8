/*
 * A mutable depth-book level: callers update its position, price, size and market maker in place,
 * while whether it carries a market maker is fixed at construction.
 */
package jbook;

/**
 * One level of a depth book side: its position, price, size and market maker.
 */
public class BookEntry
{
  private int m_position;
  private double m_price;
  private int m_size;
  private String m_marketMaker;
  private final boolean m_hasMarketMaker;

  /**
   * Starts the level at zero price and size, for the caller to fill in through the setters.
   */
  public BookEntry(int position, String marketMaker, boolean hasMarketMaker)
  {
    this(position, 0, 0, marketMaker, hasMarketMaker);
  }

  public BookEntry(int position, double price, int size, String marketMaker, boolean hasMarketMaker)
  {
    m_position = position;
    m_price = price;
    m_size = size;
    m_marketMaker = marketMaker;
    m_hasMarketMaker = hasMarketMaker;
  }

  public int getPosition() { return m_position; }

  /**
   * Changed when levels shift; BookSide.refresh renumbers every level by its list index.
   */
  public void setPosition(int position) { m_position = position; }

  public double getPrice() { return m_price; }

  public void setPrice(double price) { m_price = price; }

  public int getSize() { return m_size; }

  public void setSize(int size) { m_size = size; }

  public String getMarketMaker() { return m_marketMaker; }

  public void setMarketMaker(String marketMaker) { m_marketMaker = marketMaker; }

  public boolean hasMarketMaker() { return m_hasMarketMaker; }

  public String toString() { return m_position + ":" + m_size + "@" + m_price + (m_marketMaker != null ? " " + m_marketMaker : ""); }
}
