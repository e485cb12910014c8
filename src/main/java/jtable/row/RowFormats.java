package jtable.row;

/**
 * The formats of a layout's rows: the height and the number of decimals of values.
 */
public class RowFormats
{
  private static final RowFormats STANDARD = new RowFormats(18, 2);

  private final int m_height;
  private final int m_decimals;

  public RowFormats(int height, int decimals)
  {
    m_height = height;
    m_decimals = decimals;
  }

  /** The standard rows: 18 pixels high, two decimals. */
  public static RowFormats standard() { return STANDARD; }

  public int getHeight() { return m_height; }

  public int getDecimals() { return m_decimals; }
}
