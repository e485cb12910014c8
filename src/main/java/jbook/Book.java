/*
 * Holds a named depth book as two separately kept sides, bids and asks, which are cleared and
 * printed together.
 */
package jbook;

/**
 * The depth book of a contract: its bid and ask sides.
 */
public class Book
{
  private final String m_name;
  private final BookSide m_bids = new BookSide();
  private final BookSide m_asks = new BookSide();

  public Book(String name)
  {
    m_name = name;
  }

  public String getName() { return m_name; }

  public BookSide getBids() { return m_bids; }

  public BookSide getAsks() { return m_asks; }

  /**
   * True only when neither side holds any level; a side's marked-empty flag is not consulted.
   */
  public boolean isEmpty() { return m_bids.size() == 0 && m_asks.size() == 0; }

  public void clear()
  {
    m_bids.clear();
    m_asks.clear();
  }

  public String toString() { return m_name + " bids " + m_bids + " asks " + m_asks; }
}
