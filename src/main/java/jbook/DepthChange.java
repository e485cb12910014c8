package jbook;

import jccp.DepthOrder;

/**
 * A change of a depth book as it is logged for listeners: the operation at a position of a side,
 * and the size and price the level holds afterwards.
 */
public class DepthChange
{
  private final int m_operation;
  private final char m_side;
  private final int m_position;
  private final String m_marketMaker;
  private int m_size;
  private double m_price;

  public DepthChange(DepthOrder order)
  {
    this(order.getOperation(), order.getSide(), order.getPosition(), order.getMarketMaker());
  }

  public DepthChange(int operation, char side, int position, String marketMaker)
  {
    m_operation = operation;
    m_side = side;
    m_position = position;
    m_marketMaker = marketMaker;
  }

  /** The change that gives the entry at the position. */
  public DepthChange(int operation, char side, int position, BookEntry entry)
  {
    this(operation, side, position, entry.getMarketMaker());
    m_size = entry.getSize();
    m_price = entry.getPrice();
  }

  public int getOperation() { return m_operation; }

  public char getSide() { return m_side; }

  public int getPosition() { return m_position; }

  public String getMarketMaker() { return m_marketMaker; }

  public int getSize() { return m_size; }

  public void setSize(int size) { m_size = size; }

  public double getPrice() { return m_price; }

  public void setPrice(double price) { m_price = price; }

  public String toString() { return "op=" + m_operation + " side=" + m_side + " pos=" + m_position + " " + m_size + "@" + m_price; }
}
