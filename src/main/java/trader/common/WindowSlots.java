package trader.common;

/**
 * A fixed set of window slots named "0" to count-1.
 */
public class WindowSlots
{
  private final WindowSlot[] m_slots;

  public WindowSlots(int count)
  {
    m_slots = new WindowSlot[count];
    for (int i = 0; i < count; i++)
      m_slots[i] = new WindowSlot(String.valueOf(i));
  }

  /** The slot of that name, or null. */
  public WindowSlot find(String name)
  {
    for (WindowSlot slot : m_slots)
    {
      if (slot.getSlot().equals(name))
        return slot;
    }
    return null;
  }

  public SlotIterator iterator() { return new SlotIterator(m_slots); }

  /** Lets the visitor visit the window of every occupied slot. */
  public void dispatch(WindowVisitor visitor)
  {
    for (WindowSlot slot : m_slots)
    {
      if (slot.isOccupied())
        visitor.visit(slot.getWindow());
    }
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (WindowSlot slot : m_slots)
      sb.append(sb.length() == 0 ? "" : ",").append(slot).append(slot.isOccupied() ? "*" : "");
    return sb.toString();
  }

  /** The first empty slot, or null when every slot holds a window. */
  public WindowSlot nextFreeSlot()
  {
    for (WindowSlot slot : m_slots)
    {
      if (slot.isEmpty())
        return slot;
    }
    return null;
  }
}
