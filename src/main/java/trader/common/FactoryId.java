package trader.common;

/**
 * The id of a window factory whose windows are pages of tabbed windows, so it keeps no window
 * slots of its own.
 */
public class FactoryId extends WindowSlots
{
  private final int m_id;

  public FactoryId(int id)
  {
    super(0);
    m_id = id;
  }

  public int getId() { return m_id; }

  public String toString() { return "factory " + m_id; }
}
