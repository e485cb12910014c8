package pelbetec;

/**
 * Passes the column clicks of a table to the hotkey manager as hotkey events.
 */
public class HotkeyMouseHandler extends HotkeyMediator
{
  public HotkeyMouseHandler(HotkeyMgr mgr)
  {
    super(mgr);
  }

  /** Fires the click: the action bound to its gesture runs for the table. */
  public void handle(HotkeyMouseEvent event)
  {
    fire(event);
  }
}
