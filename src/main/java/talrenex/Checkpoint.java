package talrenex;

/**
 * The size and price an execution had when the server last confirmed it; a correction that
 * cannot find its trade rebuilds it from here.
 */
public class Checkpoint
{
  private final double m_size;
  private final double m_price;

  public Checkpoint(double size, double price)
  {
    m_size = size;
    m_price = price;
  }

  public double getSize() { return m_size; }

  public double getPrice() { return m_price; }

  public String toString() { return m_size + "@" + m_price; }
}
