package trader.common;

import jclient.BaseFrame;

/**
 * A slot of a window factory's slot set.
 */
public class WindowSlot extends BaseWindowSlot implements SessionContext
{
  public WindowSlot(String id)
  {
    super(id);
  }

  public boolean isOccupied() { return !isEmpty(); }

  public BaseFrame getWindow() { return getFrame(); }

  public String getName() { return getSlot(); }

  /** The window takes the slot until it is closed (as setFrame). */
  public void register(jclient.BaseFrame window) { setFrame(window); }

  /** The slot's id (getSlot). */
  public String getId() { return getSlot(); }

  /** The window takes the slot until it is closed. */
  public void setFrame(final jclient.BaseFrame frame)
  {
    attach(frame);
    frame.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosed(java.awt.event.WindowEvent e) { release(frame); }
    });
  }
}
