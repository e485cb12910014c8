package trader.common;

import jclient.BaseFrame;

/**
 * A slot of a window factory's slot set.
 */
public class WindowSlot extends BaseWindowSlot
{
  public WindowSlot(String id)
  {
    super(id);
  }

  public boolean isOccupied() { return !isEmpty(); }

  public BaseFrame getWindow() { return getFrame(); }
}
