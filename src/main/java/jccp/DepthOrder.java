package jccp;

/**
 * One change of a depth book: the operation (0 insert, 1 update, 2 and 3 delete) at a position of
 * a side ('1' bid, '2' ask; position -1 for the user's own orders), with its size and price
 * changes and market maker.
 */
public class DepthOrder
{
  private int m_operation;
  private final char m_side;
  private int m_position;
  private ValueChange m_sizeChange;
  private ValueChange m_priceChange;
  private final String m_marketMaker;
  private final boolean m_marketMakerChanged;

  public DepthOrder(int operation, char side, int position, ValueChange sizeChange, ValueChange priceChange,
    String marketMaker, boolean marketMakerChanged)
  {
    m_operation = operation;
    m_side = side;
    m_position = position;
    m_sizeChange = sizeChange;
    m_priceChange = priceChange;
    m_marketMaker = marketMaker;
    m_marketMakerChanged = marketMakerChanged;
  }

  public int getOperation() { return m_operation; }

  public char getSide() { return m_side; }

  /** The side whose price order applies: bids ('1') high to low, asks low to high. */
  public char getPriceSide() { return m_side; }

  public int getPosition() { return m_position; }

  public void setPosition(int position) { m_position = position; }

  /** Null when the change leaves the size. */
  public ValueChange getSizeChange() { return m_sizeChange; }

  /** Null when the change leaves the price. */
  public ValueChange getPriceChange() { return m_priceChange; }

  public String getMarketMaker() { return m_marketMaker; }

  public boolean hasMarketMaker() { return m_marketMaker != null; }

  public boolean isMarketMakerChanged() { return m_marketMakerChanged; }

  /** Rewrites the order as the operation at the position with the new size and price. */
  public void convert(int operation, int position, int size, double price, double tick)
  {
    m_operation = operation;
    m_position = position;
    m_sizeChange = new ValueChange(ValueChange.ABSOLUTE, size);
    m_priceChange = new ValueChange(ValueChange.ABSOLUTE, (int)Math.round(price / tick));
  }

  public String toString()
  {
    return "op=" + m_operation + " side=" + m_side + " pos=" + m_position + " size=" + m_sizeChange + " price="
      + m_priceChange + (m_marketMaker != null ? " mm=" + m_marketMaker : "");
  }
}
