package trader.common;

import java.util.ArrayList;
import java.util.List;

import jclient.BaseFrame;

/**
 * A set of window slots that hands out free slots and finds the windows that take them.
 */
public class WindowRegistry extends WindowSlots
{
  public WindowRegistry(int count)
  {
    super(count);
  }

  public boolean hasFreeSlot() { return nextFreeSlot() != null; }

  /** A free slot; null when every slot holds a window. */
  public WindowSlot allocateSlot() { return nextFreeSlot(); }

  /** The slots that hold windows, in order. */
  public SlotIterator slots()
  {
    List<WindowSlot> taken = new ArrayList<WindowSlot>();
    for (SlotIterator it = iterator(); it.hasNext();) {
      WindowSlot slot = it.next();
      if (slot.isOccupied())
        taken.add(slot);
    }
    return new SlotIterator(taken.toArray(new WindowSlot[0]));
  }

  /** The first window the predicate picks; null for none. */
  public BaseFrame findWindow(FramePredicate predicate)
  {
    for (SlotIterator it = slots(); it.hasNext();) {
      BaseFrame frame = it.next().getWindow();
      if (predicate.matches(frame))
        return frame;
    }
    return null;
  }

  public void forEachWindow(WindowVisitor visitor) { dispatch(visitor); }
}
