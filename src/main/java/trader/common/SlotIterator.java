package trader.common;

/**
 * Iterates over the slots of a slot set in order.
 */
public class SlotIterator
{
  private final WindowSlot[] m_slots;
  private int m_next;

  SlotIterator(WindowSlot[] slots)
  {
    m_slots = slots;
  }

  public boolean hasNext() { return m_next < m_slots.length; }

  public WindowSlot next() { return m_slots[m_next++]; }
}
