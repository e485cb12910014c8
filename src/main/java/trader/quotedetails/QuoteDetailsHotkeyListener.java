/*
 * Turns left clicks on quote details table cells into hotkey mouse events keyed by the clicked
 * column and hands them to the hotkey handling. The constructor registers a LeftClickListener
 * built on this object with the table, and destroy removes that same listener.
 */
package trader.quotedetails;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jcolumn.Column;

import pelbetec.HotkeyMgr;
import pelbetec.HotkeyMouseEvent;
import pelbetec.HotkeyMouseHandler;

import twslaunch.trader.common.Destroyable;

public class QuoteDetailsHotkeyListener
  extends HotkeyMouseHandler
  implements Destroyable
{
  private final QuoteDetailsTable table;
  
  public QuoteDetailsHotkeyListener(HotkeyMgr mgr, QuoteDetailsTable table)
  {
    super(mgr);
    this.table = table;
    // Registration happens here, so destroy has to be called to detach the listener from the
    // table.
    this.table.addMouseHandler(this.mouseListener);
  }
  
  public void destroy()
  {
    this.table.removeMouseHandler(this.mouseListener);
  }
  
  private HotkeyMouseEvent toHotkeyEvent(MouseEvent event)
  {
    // Clicks outside any column give null, which onLeftClick then drops.
    Column column = this.table.getColumnAt(event);
    return column != null ? new HotkeyMouseEvent(event, column.getKey()) : null;
  }
  
  private void onLeftClick(MouseEvent event)
  {
    if (SwingUtilities.isLeftMouseButton(event))
    {
      HotkeyMouseEvent hotkeyEvent = toHotkeyEvent(event);
      if (hotkeyEvent != null) {
        handle(hotkeyEvent);
      }
    }
  }
  
  /**
   * Package-level entry into the private click handling.
   */
  static void handleLeftClick(QuoteDetailsHotkeyListener listener, MouseEvent event)
  {
    listener.onLeftClick(event);
  }
  
  /**
   * Field initializers run before the constructor body, so this listener is already set when the
   * constructor registers it.
   */
  private final MouseAdapter mouseListener = new LeftClickListener(this);
}
