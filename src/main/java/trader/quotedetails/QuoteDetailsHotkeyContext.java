/*
 * Hotkey context for quote details, with the same context as source and target, that answers
 * frame, hotkey manager, column and key handler queries by delegating to the facade's window,
 * table and tab. Selecting and deselecting items is refused by returning false, and refresh does
 * nothing.
 */
package trader.quotedetails;

import javax.swing.JFrame;

import jclient.KeyHandler;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionItem;

import trader.common.hotkey.HotkeyContext;
import trader.order.OrderSource;

public class QuoteDetailsHotkeyContext
  extends HotkeyContext
{
  public QuoteDetailsFacade getFacade()
  {
    return this.facade;
  }
  
  @Override
  public Context getSourceContext()
  {
    return Context.QUOTE_DETAILS;
  }
  
  @Override
  public Context getTargetContext()
  {
    return Context.QUOTE_DETAILS;
  }
  
  public QuoteDetailsHotkeyContext(QuoteDetailsFacade facade)
  {
    // The base class receives QUOTE_DETAILS as the order source for this context.
    super(OrderSource.QUOTE_DETAILS);
    this.facade = facade;
  }
  
  @Override
  public JFrame getFrame()
  {
    return this.facade.getWindow();
  }
  
  @Override
  public void refresh() {}
  
  @Override
  public HotkeyMgr getHotkeyMgr()
  {
    return this.facade.getHotkeyMgr();
  }
  
  /**
   * Columns come from the facade's table, so the table has to exist when this is called.
   */
  @Override
  public Columns getColumns()
  {
    return this.facade.getTable().getColumns();
  }
  
  @Override
  public boolean select(SelectionItem[] items)
  {
    return false;
  }
  
  @Override
  public boolean deselect(SelectionItem[] items)
  {
    return false;
  }
  
  @Override
  public KeyHandler getKeyHandler()
  {
    return this.facade.getTab().getKeyHandler();
  }
  
  private final QuoteDetailsFacade facade;
}
